/*
 * Process-wide slots for preloaded native ads and for the callback told when they change. Nothing
 * here loads or clears them, so whoever reads an ad must handle null.
 */
package adconfig

import admodel.NativeAdWrapper
import app.callbacks.NativeAdListener

/** The native ads the splash screen loads ahead for the language and onboarding screens. */
object AdCache {
    var nativeLanguageAd: NativeAdWrapper? = null
    var nativeOnBoardingAd: NativeAdWrapper? = null

    /** Onboarding's names: its ad, and the one of the second variant. */
    val nativeAd: NativeAdWrapper? get() = nativeOnBoardingAd
    var backupNativeAd: NativeAdWrapper? = null
    var adCallback: ads.AdCallback? = null
}

/**
 * These listener types keep the interface's empty default methods, so load results passed to them
 * are ignored.
 */
class NativeLanguageAdListener : NativeAdListener
class NativeLanguageAdListener2 : NativeAdListener
class NativeOnBoardingAdListener : NativeAdListener
class NativeOnBoardingAdListener2 : NativeAdListener
