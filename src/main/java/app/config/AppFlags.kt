/*
 * Two process-wide flags that start false and keep their value until the process ends.
 */
package app.config

object AppFlags {
    var isSplashLaunched = false
    var isRatePending = false
}
