/*
 * Walks the app's entry path under Robolectric: SplashActivity with its UMP consent step, then
 * LanguageActivity, OnBoardingActivity and MainActivity. It checks which screen each one opens,
 * the analytics events logged and the preferences stored. launch() starts the splash with the
 * launcher intent and peeks at the screen it opened after 2 s. follow() then builds that screen
 * from the intent that was sent, so extras travel as they would in the app. Consent answers are
 * set with requireForTest, and resetApp puts the answer back to 0 after each test.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageView
import adconfig.AdCache
import admodel.NativeAdWrapper
import app.dialog.RateAppDialog
import app.settings.SettingsFragment
import app.ui.charging.HomeFragment
import billing.BillingManager
import com.google.android.ump.ConsentInformation.ANSWER_AGREE
import com.google.android.ump.ConsentInformation.ANSWER_ERROR
import com.google.android.ump.ConsentInformation.ANSWER_NO_FORM
import com.google.android.ump.ConsentInformation.ANSWER_REFUSE
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.app.GlobalApp
import com.tools.animation.batterycharging.chargingeffect.ui.component.iap.IapActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.language.LanguageActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.MainActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.tabs.downloaded.DownloadedFragment
import com.tools.animation.batterycharging.chargingeffect.ui.component.onboarding.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AppTest

/** The entry flow: splash with its consent step, language, onboarding, and the main screen. */
class EntryFlowTest : AppTest() {
    /**
     * The default shared preferences, where the consent flags and VALUE_LANGUAGE are read.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Starts the activity the app started last, with the intent it sent. */
    @Suppress("UNCHECKED_CAST")
    private fun follow(): Activity = shadowOf(app).nextStartedActivity.let {
        // nextStartedActivity also removes the intent from the queue, so each follow() consumes
        // one start.
        start(Class.forName(it.component!!.className) as Class<Activity>, it)
    }

    /** Launches the app as the launcher does; answers the class of the screen it opened. */
    private fun launch(notification: String? = null): String? {
        // The package's launcher intent, carrying the MAIN action and LAUNCHER category that a
        // home screen would send.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // With no notification, KEY_INTENT_NOTIFICATION is still present but holds null.
        start(SplashActivity::class.java, intent.putExtra("KEY_INTENT_NOTIFICATION", notification))
        // Runs 2 s of main looper time so the splash can move on. peekNextStartedActivity leaves
        // the intent queued for follow().
        idle(2000)
        return shadowOf(app).peekNextStartedActivity()?.component?.className
    }

    @Test
    fun firstLaunchGoesThroughLanguageAndOnboardingToMain() {
        assertEquals(LanguageActivity::class.java.name, launch())
        // Events must be exactly ["Open_app"]: no consent or notification events on a plain first
        // launch.
        assertEquals(listOf("Open_app"), events)
        val language = follow() as LanguageActivity
        // The language screen is told that it came from the splash through
        // key_tracking_screen_from.
        assertEquals("SplashActivity", language.intent.getStringExtra("key_tracking_screen_from"))
        // No splash interstitial: the language screen was opened once.
        assertNull(shadowOf(app).nextStartedActivity)
        language.binding.tvDone.performClick()
        (follow() as OnBoardingActivity).binding.tvSkip.performClick()
        // Done on the language screen opens onboarding, because it was not opened from settings;
        // skip there opens main for a non-premium user.
        assertTrue(follow() is MainActivity)
    }

    @Test
    fun eachConsentAnswerGoesOnToLanguageAndAStoredFlagSkipsTheForm() {
        val consent = UserMessagingPlatform.getConsentInformation(app)
        // Each row holds a consent answer, the event it must log, and the one flag, if any, it
        // must store out of consent_app and user_global.
        for ((answer, event, flag) in listOf(
            Triple(ANSWER_REFUSE, "refuse_consent_1", null),
            Triple(ANSWER_NO_FORM, "not_using_display_consent_1", "user_global"),
            Triple(ANSWER_ERROR, "consent_error_1", null),
            Triple(ANSWER_AGREE, "agree_consent_1", "consent_app"),
        )) {
            // Each round starts with no stored consent flags, or else the previous round's flag
            // would skip the form.
            prefs.edit().clear().commit()
            consent.requireForTest(answer)
            assertEquals(LanguageActivity::class.java.name, launch())
            // Drops the intent of the opened screen so the next round's peek sees only its own
            // launch.
            shadowOf(app).clearNextStartedActivities()
            assertTrue(events.containsAll(listOf("load_consent_1", event)))
            // The filter keeps the fixed order consent_app then user_global. For example,
            // ANSWER_AGREE must leave exactly [consent_app] and ANSWER_REFUSE neither flag.
            assertEquals(listOfNotNull(flag), listOf("consent_app", "user_global").filter { prefs.getBoolean(it, false) })
            // Cleared here because resetApp clears events only between tests, not between rounds.
            FirebaseAnalytics.getInstance(app).loggedEvents.clear()
        }
        // The prefs still hold consent_app from the AGREE round. So even with REFUSE required, the
        // form is skipped and only Open_app is logged.
        consent.requireForTest(ANSWER_REFUSE)
        assertEquals(LanguageActivity::class.java.name, launch())
        assertEquals(listOf("Open_app"), events)
    }

    @Test
    fun openingFromANotificationLogsItsEvent() {
        // Each value passed as KEY_INTENT_NOTIFICATION must itself appear as a logged event.
        for (notification in listOf("OpenApp_Notify_Fixed", "OpenApp_Notify_LowBattery")) {
            assertEquals(LanguageActivity::class.java.name, launch(notification))
            shadowOf(app).clearNextStartedActivities()
            assertTrue(notification in events)
        }
    }

    @Test
    fun chosenLanguageIsSavedAppliedAndLeadsOn() {
        // Two rounds: French on first use, which must go on to onboarding, and German from
        // settings, which must only finish.
        for ((code, name, fromSettings) in listOf(Triple("fr", "Français", false), Triple("de", "Deutsch", true))) {
            val language = start(LanguageActivity::class.java,
                Intent(app, LanguageActivity::class.java).putExtra("KEY_SETTING", fromSettings))
            val list = language.binding.rvLanguage
            // The adapter's items are language codes, so the row for code is found by its index.
            val position = (list.adapter as base.BaseAdapter).items.indexOf(code)
            // Measuring and laying out 100000 px tall binds every row, so
            // findViewHolderForAdapterPosition finds the chosen row wherever it sits.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 100000)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            language.binding.tvDone.performClick()
            // The code goes to the MY_PRE file, while the display name goes to the default prefs.
            assertEquals(code, app.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE).getString("KEY_LANGUAGE", null))
            assertEquals(name, prefs.getString("VALUE_LANGUAGE", null))
            // The activity's own resources must already use the new locale.
            assertEquals(code, language.resources.configuration.locales[0].language)
            // From settings nothing is started, so nextStartedActivity is null and the screen only
            // finishes.
            assertEquals(if (fromSettings) null else OnBoardingActivity::class.java.name,
                shadowOf(app).nextStartedActivity?.component?.className)
            assertTrue(language.isFinishing)
        }
    }

    @Test
    fun nextWalksThePagesThenOpensMain() {
        val onboarding = start(OnBoardingActivity::class.java)
        val b = onboarding.binding
        // Exactly one dot shows ic_view_select, at the index of the current page, and the other
        // three show ic_view_un_select.
        val dots = listOf(b.dot1, b.dot2, b.dot3, b.dot4)
        assertEquals(4, b.viewPager.adapter!!.itemCount)
        // The first two Next clicks log Onboard_Click_Next2. The third click reaches the last
        // page, index 3, and logs Onboard_Click_Getstarted.
        for ((page, event) in listOf("Onboard_Click_Next2", "Onboard_Click_Next2", "Onboard_Click_Getstarted").withIndex()) {
            b.btnNext.performClick()
            assertEquals(page + 1, b.viewPager.currentItem)
            assertEquals(event, events.last())
            assertEquals(page + 1, dots.indexOfFirst { drawable(it) == R.drawable.ic_view_select })
            assertEquals(3, dots.count { drawable(it) == R.drawable.ic_view_un_select })
            // page+1 runs 1, 2, 3, so Skip must be visible on pages 1 and 2 and hidden on page 3.
            assertEquals(page + 1 < 3, b.tvSkip.visibility == View.VISIBLE)
        }
        // A Next click on the last page opens MainActivity instead of turning the page.
        b.btnNext.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun anAdTheCacheGetsLaterIsShownOnOnboarding() {
        adconfig.AdManager.remoteConfig = FirebaseRemoteConfig.getInstance()
        val onboarding = start(OnBoardingActivity::class.java)
        val ad = View(app)
        AdCache.nativeOnBoardingAd = NativeAdWrapper(ad)
        // adCallback must already be set by the time onboarding is up. Filling nativeOnBoardingAd
        // and then calling onAdReady imitates an ad that finishes loading after the screen opened.
        AdCache.adCallback!!.onAdReady()
        // The wrapped view must become frAds' first child, and the large shimmer must be hidden.
        assertSame(ad, onboarding.binding.frAds.getChildAt(0))
        assertEquals(View.GONE, onboarding.binding.shimmerAds.shimmerNativeLarge.visibility)
    }

    @Test
    fun skipOpensMainOrThePurchaseScreenForAPremiumUser() {
        for (premium in listOf(false, true)) {
            // resetApp sets isPurchased back to false, so the premium round does not leak into
            // other tests.
            BillingManager.getInstance().isPurchased = premium
            val onboarding = start(OnBoardingActivity::class.java)
            onboarding.binding.tvSkip.performClick()
            val next = shadowOf(app).nextStartedActivity
            assertEquals((if (premium) IapActivity::class.java else MainActivity::class.java).name, next.component!!.className)
            // Only the premium route carries EXTRA_VIP_ON_BOARDING=true.
            assertEquals(premium, next.getBooleanExtra("EXTRA_VIP_ON_BOARDING", false))
            assertTrue(onboarding.isFinishing)
        }
        // Skip is logged in both rounds, premium or not.
        assertEquals(2, events.count { it == "Onboard_Click_Skip" })
    }

    @Test
    fun mainSwitchesTabsShowsHomeAfterApplyAndAsksForARating() {
        // The controller is kept so that newIntent can later be delivered to this same activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val bar = main.binding.bottomBar
        // Each tab fragment is tagged with its class name. shown() lists the indexes of the
        // fragments that are not hidden, for example [1] after Downloaded is tapped.
        val tabs = listOf(HomeFragment::class.java, DownloadedFragment::class.java, SettingsFragment::class.java)
            .map { main.supportFragmentManager.findFragmentByTag(it.name)!! }
        fun shown() = tabs.filter { !it.isHidden }.map { tabs.indexOf(it) }
        assertEquals(listOf(0), shown())
        bar.tvDownloaded.performClick()
        assertEquals(listOf(1), shown())
        // The open tab's text stands out.
        assertNotEquals(bar.tvHome.currentTextColor, bar.tvDownloaded.currentTextColor)
        assertEquals(bar.tvHome.currentTextColor, bar.tvSettings.currentTextColor)
        bar.tvSettings.performClick()
        assertEquals(listOf(2), shown())
        // EXTRA_APPLY_DONE, which the preview's home button sends, must switch main back to the
        // home tab.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("EXTRA_APPLY_DONE", true))
        assertEquals(listOf(0), shown())
        // Once the looper runs, a true rateLiveData must make main show a RateAppDialog.
        GlobalApp.rateLiveData.value = true
        idle()
        assertTrue(ShadowDialog.getLatestDialog() is RateAppDialog)
    }

    /**
     * The resource id Robolectric recorded for the drawable, so the dots are compared by resource.
     */
    private fun drawable(view: ImageView) = shadowOf(view.drawable).createdFromResId
}
