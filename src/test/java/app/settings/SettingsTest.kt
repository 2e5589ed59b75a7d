/*
 * Robolectric tests of MainActivity's Settings tab. They click its rows and check the intents,
 * services, dialogs, toasts and preferences each click produces. Every test starts through
 * settings(), which opens the tab from the bottom bar and clears the services started during
 * start-up, so nextStartedService reports only what the test caused. Whether the service runs is
 * faked through the ActivityManager shadow. The tab picks up such outside changes only after a
 * pause and resume.
 */
package app.settings

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import app.dialog.HelpXiaomiDialog
import app.dialog.RateAppDialog
import app.dialog.ThanksRateDialog
import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.app.GlobalApp
import com.tools.animation.batterycharging.chargingeffect.service.BatteryService
import com.tools.animation.batterycharging.chargingeffect.ui.component.device.DeviceActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.language.LanguageActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.MainActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.policy.PolicyActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest

class SettingsTest : AppTest() {
    /**
     * Kept so a test can pause and resume the same activity after settings() returns.
     */
    private lateinit var main: ActivityController<MainActivity>

    /** The Settings tab of a freshly started main screen, with what the start itself sent cleared. */
    private fun settings(): SettingsFragment {
        // setup() takes the activity through create, start and resume, with its fragments
        // attached.
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        main.get().binding.bottomBar.tvSettings.performClick()
        idle()
        // Clears the services that start-up launched, so each assertion sees only the services the
        // test's own clicks started.
        shadowOf(app).clearStartedServices()
        // The tab is found by its class name, which serves as the fragment tag.
        return main.get().supportFragmentManager.findFragmentByTag(SettingsFragment::class.java.name) as SettingsFragment
    }

    /**
     * Takes one recorded started-activity intent off the shadow, or null when none is left.
     */
    private fun next() = shadowOf(app).nextStartedActivity

    /**
     * Fakes whether BatteryService appears among the running services, which the switch reads;
     * false gives an empty list.
     */
    private fun setServiceRunning(running: Boolean) = shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(
        if (running) listOf(ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, BatteryService::class.java) }) else emptyList())

    @Test
    fun serviceSwitchShowsTheServiceAndStartsOrStopsIt() {
        val b = settings().binding
        // No service is reported running at start, so the switch begins off and a click starts
        // BatteryService.
        assertFalse(b.switchService.isChecked)
        b.switchService.performClick()
        assertEquals(BatteryService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // The faked running state shows only after pause and resume, which make the tab read it
        // again.
        setServiceRunning(true)
        main.pause().resume()
        assertTrue(b.switchService.isChecked)
        // With the service seen running, the same click now stops it.
        b.switchService.performClick()
        assertEquals(BatteryService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun languageRowShowsTheSavedLanguageAndOpensTheLanguageScreen() {
        val b = settings().binding
        assertEquals("English", b.tvLanguage.text)
        // The row shows the default English until something is saved under VALUE_LANGUAGE, and
        // shows a new value only after a resume.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("VALUE_LANGUAGE", "Deutsch").apply()
        main.pause().resume()
        assertEquals("Deutsch", b.tvLanguage.text)
        b.lnLanguage.performClick()
        val intent = next()
        assertEquals(LanguageActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("KEY_SETTING", false))
    }

    @Test
    fun durationPopupStoresTheChoiceInMillisecondsAndShowsItNextTime() {
        var b = settings().binding
        // With nothing saved yet, the row shows the 15s default.
        assertEquals("15s", b.tvDuration.text)
        b.lnDurations.performClick()
        assertEquals(View.VISIBLE, b.popupDurations.visibility)
        // Index 2 of compoundDrawables is the right-hand one (left, top, right, bottom); it
        // becomes an up arrow while the popup is open.
        assertEquals(R.drawable.ic_arrow_up, shadowOf(b.tvDuration.compoundDrawables[2]).createdFromResId)
        b.lnDurations.performClick()
        assertEquals(View.GONE, b.popupDurations.visibility)
        b.lnDurations.performClick()
        b.tv7s.performClick()
        assertEquals("7s", b.tvDuration.text)
        assertEquals(View.GONE, b.popupDurations.visibility)
        assertEquals(R.drawable.ic_arrow_down, shadowOf(b.tvDuration.compoundDrawables[2]).createdFromResId)
        // Saved in milliseconds: 7 s becomes 7000 under time_delay.
        assertEquals(7000L, PreferenceManager.getDefaultSharedPreferences(app).getLong("time_delay", 0))
        // A freshly started main screen reads the saved value back.
        b = settings().binding
        assertEquals("7s", b.tvDuration.text)
    }

    @Test
    fun rateRowAsksForARatingThatOnlyAGoodOneTakesToTheStore() {
        val b = settings().binding
        b.lnRateUs.performClick()
        var dialog = ShadowDialog.getLatestDialog() as RateAppDialog
        // With no stars chosen, the submit label only shows a toast and keeps the dialog open.
        dialog.binding.ratingLabel.performClick()
        assertEquals(app.getString(R.string.please_feedback), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        // Three stars closes the dialog without opening the store.
        dialog.binding.ratingBar.rating = 3f
        dialog.binding.ratingLabel.performClick()
        assertFalse(dialog.isShowing)
        assertNull(next())
        b.lnRateUs.performClick()
        dialog = ShadowDialog.getLatestDialog() as RateAppDialog
        // Four stars opens the store page and records rated in the data preferences.
        dialog.binding.ratingBar.rating = 4f
        dialog.binding.ratingLabel.performClick()
        assertFalse(dialog.isShowing)
        assertEquals("market://details?id=${app.packageName}", next().dataString)
        assertTrue(app.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("rated", false))
        // Once rated, the row shows the thanks dialog instead of the rating one.
        b.lnRateUs.performClick()
        val thanks = ShadowDialog.getLatestDialog() as ThanksRateDialog
        thanks.binding.thanksText.performClick()
        assertFalse(thanks.isShowing)
    }

    @Test
    fun mainScreenOffersTheRatingDialogWhenAskedAndNotYetRated() {
        settings()
        // Setting rateLiveData to true asks the main screen to offer a rating; with nothing rated,
        // it shows the rate dialog.
        GlobalApp.rateLiveData.value = true
        idle()
        assertTrue((ShadowDialog.getLatestDialog() as RateAppDialog).isShowing)
    }

    @Test
    fun shareSendsTheRecommendationAfter250Ms() {
        settings().binding.lnShare.performClick()
        // Nothing starts at once; the send intent appears only after 250 ms.
        assertNull(next())
        idle(250)
        val intent = next()
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("text/plain", intent.type)
        val name = app.getString(R.string.app_name)
        assertEquals(name, intent.getStringExtra(Intent.EXTRA_SUBJECT))
        // The text is the app name, the recommendation line and the store link, one per line.
        assertEquals("$name\n${app.getString(R.string.let_me_recommend)}\nhttps://play.google.com/store/apps/details?id=${app.packageName}",
            intent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun helpWritesTheFeedbackMailOrAsksForAMailApp() {
        val b = settings().binding
        b.lnHelp.performClick()
        val intent = next()
        val name = app.getString(R.string.app_name)
        assertArrayEquals(arrayOf("feedback@mail.example"), intent.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(app.getString(R.string.email_feedback_subject, name, app.packageName), intent.getStringExtra(Intent.EXTRA_SUBJECT))
        // The body starts with four empty lines for the user's text, then the prepared lines
        // between two rules of 31 dashes.
        val line = "-".repeat(31)
        assertEquals("\n\n\n\n$line\n${app.getString(R.string.email_feedback_body, name)}\n$line\n" +
            app.getString(R.string.email_feedback_sent_from, android.os.Build.MODEL, "1.4.2", android.os.Build.VERSION.SDK_INT.toString()),
            intent.getStringExtra(Intent.EXTRA_TEXT))
        // checkActivities(true) makes the shadow throw for intents no installed app can handle.
        // The mail intent then fails, and the toast asks for a mail app.
        shadowOf(app).checkActivities(true)
        b.lnHelp.performClick()
        assertEquals(app.getString(R.string.install_application_email), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun policyAndDeviceRowsOpenTheirScreens() {
        val b = settings().binding
        b.lnPolicy.performClick()
        assertEquals(PolicyActivity::class.java.name, next().component!!.className)
        b.lnDevice.performClick()
        // The device intent is used to start DeviceActivity itself, so that screen's own views can
        // be checked.
        val device = Robolectric.buildActivity(DeviceActivity::class.java, next()).setup().get()
        assertTrue(device.binding.tvDeviceName.text.isNotEmpty())
        device.binding.tvAutoStart.performClick()
        val help = ShadowDialog.getLatestDialog() as HelpXiaomiDialog
        // The help dialog's settings button closes the dialog and opens this app's details page.
        help.binding.tvSettings.performClick()
        assertFalse(help.isShowing)
        assertEquals("package:${app.packageName}", next().dataString)
    }
}
