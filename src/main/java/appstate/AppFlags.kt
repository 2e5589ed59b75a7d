/*
 * Lets code in this package use the app's flags object without importing its config package.
 */
package appstate

typealias AppFlags = app.config.AppFlags
