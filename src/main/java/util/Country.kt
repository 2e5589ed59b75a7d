/*
 * Matches against a fixed set of uppercase two-letter ISO codes; uppercase() lets lowercase
 * telephony codes match. Without a telephony service, both telephony checks are skipped and the
 * first locale decides. A locale with an empty country gives false.
 */
package util

import android.content.Context
import android.telephony.TelephonyManager

private val EUROPE = setOf(
    "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU",
    "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH"
)

/** Whether the SIM's country, else the network's, else the locale's, is in the EEA, the UK or Switzerland. */
fun Context.isEuropeCountry(): Boolean {
    val telephony = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    val country = telephony?.simCountryIso?.takeIf { it.isNotEmpty() }
        ?: telephony?.networkCountryIso?.takeIf { it.isNotEmpty() }
        ?: resources.configuration.locales[0].country
    return country.uppercase() in EUROPE
}
