/*
 * A generic alias, so base.BaseActivity with its binding type refers to the app's own base
 * activity.
 */
package base

typealias BaseActivity<VB> = app.base.BaseActivity<VB>
