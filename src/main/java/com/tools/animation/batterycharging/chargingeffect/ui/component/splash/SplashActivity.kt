/*
 * Runs the splash screen: it starts analytics, Google Mobile Ads and Remote Config, records which
 * notification opened the app, then shows a consent form or starts NextScreenTask straight away.
 * Each consent callback records its outcome and then also starts NextScreenTask, so every consent
 * path reaches the same next step. The static loadSplashAds asks for the native language and
 * onboarding ads, then a splash interstitial through the GAM or AppLovin manager, chosen by config
 * type 0 or 1. When the interstitial is not requested it opens the language screen directly. Once
 * a shown ad finishes, resultCallback opens LanguageActivity and closes the splash.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.splash

import adconfig.AdCache
import adconfig.AdManager
import adconfig.NativeLanguageAdListener
import adconfig.NativeLanguageAdListener2
import adconfig.NativeOnBoardingAdListener
import adconfig.NativeOnBoardingAdListener2
import admob.AdmobSplashDelayTask
import admob.AdmobSplashLoadCallback
import admob.AdmobSplashTimeoutTask
import admob.GamAdManager
import ads.AdFactory
import ads.GamCallback
import ads.GamShowCallback
import ads.LovinCallback
import ads.LovinShowCallback
import app.analytics.AnalyticsHolder
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.preference.PreferenceManager
import android.util.Log
import applovinads.AppLovinAdManager
import applovinads.AppLovinSplashAdListener
import applovinads.AppLovinSplashDelayTask
import appstate.AppFlags
import billing.PurchaseManager
import callback.AdResultCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.FormError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.ui.component.language.LanguageActivity
import common.AdWrapper
import common.BaseActivity
import common.NextScreenTask
import consent.ConsentListener
import app.databinding.ActivitySplashBinding
import gdpr.ConsentHelper
import logging.AppLogger
import prefs.SharedPrefsHelper
import java.util.Calendar

/**
 * The suppression covers the deprecated PreferenceManager, the no-argument Handler constructor and
 * onBackPressed used below.
 */
@Suppress("DEPRECATION")
class SplashActivity : BaseActivity<ActivitySplashBinding>(), AdManager.Listener,
    ConsentListener {
    /**
     * Only onAdLoaded sets this to true, and nothing in this class reads it.
     */
    var isDone: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initView() {
        AppFlags.isSplashLaunched = true

        AnalyticsHolder.getAnalytics().logEvent(null, "Open_app")

        // The completion lambda is empty, so the splash flow does not wait for initialization to
        // finish.
        MobileAds.initialize(this) { }
        // The animation loads its image assets from the assets folder named images.
        binding.animationView.imageAssetsFolder = "images"

        // Remote Config: hourly minimum fetch interval, in-code defaults, then fetch and activate.
        AdManager.listener = this
        AdManager.remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600
        }
        AdManager.remoteConfig.setConfigSettingsAsync(configSettings)
        AdManager.remoteConfig.setDefaultsAsync(AdManager.defaults)
        // The empty completion listener means nothing waits for the fetch, so reads during this
        // launch may still return the defaults or values activated earlier.
        AdManager.remoteConfig.fetchAndActivate().addOnCompleteListener { }

        // A normal launch has no such extra, so the null result falls into the else branch.
        when (intent.getStringExtra("KEY_INTENT_NOTIFICATION")) {
            "OpenApp_Notify_Fixed" -> {
                AppLogger.log("JohnDoe: vao 1")
                AnalyticsHolder.getAnalytics().logEvent(null, "OpenApp_Notify_Fixed")
            }
            "OpenApp_Notify_LowBattery" -> {
                AppLogger.log("JohnDoe: vao 2")
                AnalyticsHolder.getAnalytics().logEvent(null, "OpenApp_Notify_LowBattery")
            }
            else -> AppLogger.log("Unknown")
        }

        // The form is considered only when neither flag is stored. consent_app is written on
        // agreement and user_global when the form is skipped, so after either one later launches
        // go straight on. A refusal stores nothing, so the check runs again next launch.
        if (!PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("consent_app", false)
            && !PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("user_global", false)
        ) {
            // The return stops NextScreenTask here, because the consent callbacks start it once
            // the form resolves. Without it the next-screen task would start twice.
            if (isConsentNeeded()) {
                AnalyticsHolder.getAnalytics().logEvent(null, "load_consent_1")
                ConsentHelper.showConsentForm(this)
                return
            }
        }

        NextScreenTask(this).start()
    }

    /**
     * Hands the listener interfaces this activity as their host.
     */
    override fun getActivity(): Activity? {
        return this
    }

    /**
     * Both branches end by starting NextScreenTask, so the user moves on whichever choice is made.
     * Only agreement is saved, as the consent_app flag.
     */
    override fun onConsentResult(agreed: Boolean) {
        if (agreed) {
            AnalyticsHolder.getAnalytics().logEvent(null, "agree_consent_1")
            SharedPrefsHelper.put(
                "consent_app",
                true,
                SharedPrefsHelper.get(this)
            )
        } else {
            // The null check guards the reset, because the form may never have been created.
            if (ConsentHelper.consentForm != null) ConsentHelper.consentForm!!.reset()
            AnalyticsHolder.getAnalytics().logEvent(null, "refuse_consent_1")
        }
        NextScreenTask(this).start()
    }

    override fun onConsentSkipped() {
        AnalyticsHolder.getAnalytics().logEvent(null, "not_using_display_consent_1")
        SharedPrefsHelper.put("user_global", true, SharedPrefsHelper.get(this))
        NextScreenTask(this).start()
    }

    override fun onConsentFormShown() {
        AnalyticsHolder.getAnalytics().logEvent(null, "display_consent_1")
    }

    /**
     * A form error still moves the flow on, so the splash does not stay stuck waiting for consent.
     */
    override fun onConsentFormError(formError: FormError) {
        AnalyticsHolder.getAnalytics().logEvent(null, "consent_error_1")
        NextScreenTask(this).start()
    }

    /**
     * Of the AdManager.Listener callbacks, only the loaded event records anything here.
     */
    override fun onAdLoaded() {
        isDone = true
    }

    override fun onAdDismissed() {
    }

    override fun onAdError(adError: Int) {
    }

    override fun onAdClosed() {
    }

    /**
     * The extra carries the simple class name, SplashActivity, as the screen the user came from.
     * The finish() call takes the splash off the back stack, so pressing back in LanguageActivity
     * does not return here.
     */
    fun openLanguageScreen() {
        val myIntent = Intent(this@SplashActivity, LanguageActivity::class.java)
        myIntent.putExtra(
            "key_tracking_screen_from",
            this@SplashActivity.javaClass.simpleName
        )
        startActivity(myIntent)
        finish()
    }

    /**
     * Runs on every resume. With type 0 it always schedules a GAM show one second later. With type
     * 1 it schedules a show only when an interstitial exists and showLoadingSplash is false, which
     * means the loading phase started in loadSplashInterstitialAds is over. Any other type shows
     * nothing.
     */
    public override fun onResume() {
        super.onResume()
        val adFactory = AdFactory.get()
        val type = adFactory.config.type
        if (type == 0) {
            val ad = GamAdManager.get()
            val callback = GamShowCallback(resultCallback)
            val unitId = adFactory.config.gamUnitId
            // The show is posted to the main looper with a 1000 ms delay.
            Handler(getMainLooper()).postDelayed(
                Runnable {
                    ad.showAd(
                        this@SplashActivity,
                        callback,
                        unitId
                    )
                }, 1000
            )
        } else if (type == 1) {
            val ad = AppLovinAdManager.get()
            val lovinShowCallback = LovinShowCallback(resultCallback)
            if (AppLovinAdManager.get().interstitialAd != null && !AppLovinAdManager.get().showLoadingSplash) {
                Handler(getMainLooper()).postDelayed(
                    Runnable {
                        ad.showAd(
                            this@SplashActivity,
                            lovinShowCallback
                        )
                    }, 1000
                )
            }
        }
    }

    /**
     * The getter builds a new object each time it is read. Each show callback therefore gets its
     * own AdResultCallback, and every one of them ends by opening the language screen.
     */
    private val resultCallback: AdResultCallback
        get() = object : AdResultCallback {
            override fun onFinished() {
                openLanguageScreen()
            }
        }

    /**
     * finishAffinity() closes every activity in this task, not only the splash.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * The calls run in a fixed order: native language, then onboarding, then the interstitial.
         * Only the last one can open the next screen itself.
         */
        @JvmStatic
        fun loadSplashAds(activity: SplashActivity) {
            loadNativeLanguage(activity)
            loadNativeOnBoarding(activity)
            loadSplashInterstitialAds(activity)
        }

        /**
         * isNewUser2 is true only when no native language ad is cached and the user is not
         * premium. Past that gate, a returning user gets the first unit if AdManager enables it. A
         * new user gets the _2 unit only when AdManager.isActive and native_language_2_new are
         * both true. For example, a new user with nothing cached and the flag true loads only the
         * _2 unit, with NativeLanguageAdListener2.
         */
        private fun loadNativeLanguage(activity: SplashActivity) {
            var isNewUser2: Boolean
            val isNewUser = activity.isNewUser
            if (AdCache.nativeLanguageAd == null && !PurchaseManager.get().isPremium) {
                isNewUser2 = true
            } else {
                isNewUser2 = false
            }
            if (isNewUser2) {
                if (AdManager.isNativeLanguageEnabled() && !isNewUser) {
                    AppLogger.log("loadNativeLanguage: 1")
                    AdFactory.get().loadNative(
                        activity, "YOUR_AD_UNIT_ID_NATIVE_LANGUAGE",
                        R.layout.layout_native_language,
                        NativeLanguageAdListener()
                    )
                }
                var b = false
                // Any exception while reading the flag counts as false, so the second unit is
                // skipped.
                b = try {
                    AdManager.isActive && AdManager.remoteConfig.getBoolean("native_language_2_new")
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (b && isNewUser) {
                    AppLogger.log("loadNativeLanguage: 2")
                    AdFactory.get().loadNative(
                        activity, "YOUR_AD_UNIT_ID_NATIVE_LANGUAGE_2",
                        R.layout.layout_native_language,
                        NativeLanguageAdListener2()
                    )
                }
            }
        }

        /**
         * This uses the same gate as loadNativeLanguage, but checks the cached onboarding ad and
         * the native_onboarding_2_new flag, and uses the onboarding layout and listeners.
         */
        private fun loadNativeOnBoarding(activity: SplashActivity) {
            var isNewUser2: Boolean
            val isNewUser = activity.isNewUser
            if (AdCache.nativeOnBoardingAd == null && !PurchaseManager.get().isPremium) {
                isNewUser2 = true
            } else {
                isNewUser2 = false
            }
            if (isNewUser2) {
                if (AdManager.isNativeOnBoardingEnabled() && !isNewUser) {
                    AppLogger.log("loadNativeOnBoarding: 1")
                    AdFactory.get().loadNative(
                        activity, "YOUR_AD_UNIT_ID_NATIVE_ON_BOARDING",
                        R.layout.layout_native_on_boarding_new_2,
                        NativeOnBoardingAdListener()
                    )
                }
                var b = false
                b = try {
                    AdManager.isActive && AdManager.remoteConfig.getBoolean("native_onboarding_2_new")
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (b && isNewUser) {
                    AppLogger.log("loadNativeOnBoarding: 2")
                    AdFactory.get().loadNative(
                        activity, "YOUR_AD_UNIT_ID_NATIVE_ON_BOARDING_2",
                        R.layout.layout_native_on_boarding_new_2,
                        NativeOnBoardingAdListener2()
                    )
                }
            }
        }

        /**
         * The interstitial is requested only when the inter_splash_image_new flag, the consent
         * check and non-premium status all pass. If any of them fails, the language screen opens
         * at the end of this method.
         */
        private fun loadSplashInterstitialAds(activity: SplashActivity) {
            var b = false
            b =
                try {
                    AdManager.isActive && AdManager.remoteConfig
                        .getBoolean("inter_splash_image_new")
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            if (b && ConsentHelper.canRequestAds(activity) && !PurchaseManager.get().isPremium) {
                val ad = AdFactory.get()
                val type = ad.config.type
                // One AdWrapper around the activity is the result target for whichever callback
                // type is built below.
                val adResult = AdWrapper(activity)
                if (type == 0) {
                    val ad2 = GamAdManager.get()
                    val callback = GamCallback(adResult)
                    val string = ad.config.gamUnitId
                    // Both flags are reset before the new delay and timeout tasks are scheduled.
                    ad2.isTimeDelay = false
                    ad2.isTimeout = false
                    Log.i(
                        "AdsKit",
                        "loadSplashInterstitialAds  start time loading:" + Calendar.getInstance().timeInMillis
                                + "    ShowLoadingSplash:" + ad2.showLoadingSplash
                    )
                    if (PurchaseManager.get().isPremium) {
                        callback.onNextAction()
                    } else {
                        // Delayed check after 5 s, load timeout after 25 s.
                        Handler().postDelayed(AdmobSplashDelayTask(ad2, activity, callback, string), 5000L)
                        // The timeout handler and runnable are kept on the manager instead of in
                        // locals, so they stay reachable after this method returns.
                        ad2.timeoutHandler = Handler()
                        ad2.timeoutRunnable = AdmobSplashTimeoutTask(ad2, activity, callback, string)
                        ad2.timeoutHandler.postDelayed(ad2.timeoutRunnable, 25000L)
                        // This flag is set after the timers are scheduled and before the load
                        // starts. Only the AppLovin branch of onResume checks the equivalent flag.
                        ad2.showLoadingSplash = true
                        // The load callback gets the same manager, activity, callback and unit id
                        // as the delay and timeout tasks.
                        GamAdManager.loadInterstitialAds(
                            activity,
                            "YOUR_AD_UNIT_ID_SPLASH_INTERSTITIAL",
                            AdmobSplashLoadCallback(ad2, activity, callback, string),
                            string
                        )
                    }
                } else if (type == 1) {
                    val appLovin = AppLovinAdManager.get()
                    val callback = LovinCallback(adResult)
                    appLovin.isTimeDelay = false
                    appLovin.isTimeout = false
                    Log.i(
                        "AppLovin",
                        "loadSplashInterstitialAds  start time loading:" + Calendar.getInstance().timeInMillis
                                + " ShowLoadingSplash:" + appLovin.showLoadingSplash
                    )
                    if (PurchaseManager.get().isPremium) {
                        callback.onNextAction()
                    } else {
                        // The interstitial is created and stored first, because the listener is
                        // attached to it at the end of this branch.
                        appLovin.interstitialAd =
                            appLovin.getInterstitialAds(activity, "YOUR_AD_UNIT_ID_SPLASH_INTERSTITIAL")
                        // Delayed check after 5 s, load timeout after 25 s.
                        Handler().postDelayed(AppLovinSplashDelayTask(appLovin, activity, callback), 5000L)
                        appLovin.timeoutHandler = Handler()
                        // The timeout is an inline lambda that calls onSplashTimeout with this
                        // activity and callback.
                        appLovin.timeoutRunnable = Runnable { appLovin.onSplashTimeout(activity, callback) }
                        appLovin.timeoutHandler.postDelayed(appLovin.timeoutRunnable, 25000L)
                        // While this stays true, onResume will not show the AppLovin interstitial.
                        appLovin.showLoadingSplash = true
                        appLovin.interstitialAd.setListener(AppLovinSplashAdListener(appLovin, activity, callback))
                    }
                }
                // Returning here means openLanguageScreen below runs only when the interstitial
                // was not requested.
                return
            }
            activity.openLanguageScreen()
        }
    }
}
