/*
 * Lets core code name base.BaseViewModel simply BaseViewModel.
 */
package core

typealias BaseViewModel = base.BaseViewModel
