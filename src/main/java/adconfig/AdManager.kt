/*
 * Holds the activated remote config and publishes it to RemoteConfigHelper, whose ready flag backs
 * every enabled check here. The defaults map lists each key with its fallback value. The listener
 * interface is a shared slot for ad events.
 */
package adconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.RemoteConfigHelper
import remoteconfig.RemoteConfigSource

/** The remote config: its in-app defaults, the activated instance and the flags read from it. */
object AdManager {
    interface Listener {
        fun onAdLoaded()
        fun onAdDismissed()
        fun onAdError(adError: Int)
        fun onAdClosed()
    }

    var listener: Listener? = null

    /** Setting it makes the config readable everywhere, Java included. */
    var remoteConfig: FirebaseRemoteConfig
        get() = config!!
        set(value) {
            config = value
            RemoteConfigHelper.remoteConfig = RemoteConfigSource(value)
            // The flag is set last, so a reader that checks ready finds the wrapped config already
            // assigned.
            RemoteConfigHelper.ready = true
        }
    private var config: FirebaseRemoteConfig? = null

    /** Every key the app reads; ads stay off until the remote config turns them on. */
    val defaults: Map<String, Any> = mapOf(
        "native_language_new" to false,
        "native_language_2_new" to false,
        "native_onboarding_new" to false,
        "native_onboarding_2_new" to false,
        "on_native_on_boarding_page_4" to false,
        "inter_splash_image_new" to false,
        "native_permission_new" to false,
        "native_list_new" to false,
        "native_wallpaper_new" to false,
        "on_native_download_new" to false,
        "reward_ad_new" to false,
        "reward_unlock_theme" to false,
        "on_hide_dialog_loading" to 15L
    )

    /**
     * All four flags are the same ready flag. It turns true on the first assignment of
     * remoteConfig, and nothing here sets it back.
     */
    val isActive: Boolean get() = RemoteConfigHelper.ready
    val enabled: Boolean get() = isActive
    val isInitialized: Boolean get() = isActive
    val isAdEnabled: Boolean get() = isActive

    /** The download dialog is the premium build's downloader; tests may switch it on. */
    var premiumBuild = false

    fun isPremiumBuild(): Boolean = premiumBuild
    fun isNewServer(): Boolean = RemoteConfigHelper.useMainServer()
    val isRateEnabled = true

    /**
     * Before the config is set these return false without reading it. After that they return the
     * key's boolean from the config.
     */
    fun isNativeLanguageEnabled(): Boolean = isActive && remoteConfig.getBoolean("native_language_new")
    fun isNativeOnBoardingEnabled(): Boolean = isActive && remoteConfig.getBoolean("native_onboarding_new")
}
