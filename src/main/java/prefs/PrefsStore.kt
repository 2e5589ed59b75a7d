/*
 * Reads and writes the default SharedPreferences. The prefs property goes through
 * AppInstance.getInstance, so it needs AppInstance initialized first, while get works from any
 * context passed in. getPremiumIds returns an empty set, never null, when nothing is stored.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import platform.AppInstance

/** The app's default SharedPreferences. */
@Suppress("DEPRECATION")
object PrefsStore {
    val prefs: SharedPreferences
        get() = get(AppInstance.getInstance().applicationContext)

    fun get(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * apply() makes the value visible in memory at once and writes it to disk later.
     */
    fun put(key: String, value: Boolean, prefs: SharedPreferences) = prefs.edit().putBoolean(key, value).apply()

    /** Ids of the premium themes unlocked on this device. */
    fun getPremiumIds(): Set<String> = prefs.getStringSet("DATA_PREMIUM", null) ?: emptySet()
}

typealias SharedPrefsHelper = PrefsStore
