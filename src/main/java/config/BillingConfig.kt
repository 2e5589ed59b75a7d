/*
 * Billing switches as const vals, which callers inline at compile time.
 */
package config

object BillingConfig {
    /** Test mode buys Google's test product instead of the chosen plan; off in this build. */
    const val isTestMode = false
}
