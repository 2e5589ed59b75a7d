/*
 * Lets this package name app.base.BaseActivity simply BaseActivity.
 */
package common

typealias BaseActivity<VB> = app.base.BaseActivity<VB>
