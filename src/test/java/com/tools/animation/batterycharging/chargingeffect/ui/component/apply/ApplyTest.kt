/*
 * Runs the apply screen under Robolectric through each way a theme reaches it: already on disk,
 * downloaded behind the loading dialog (free path), or downloaded through the downloading dialog
 * when AdManager.premiumBuild is set. The finished file plays looped. The apply button's branches
 * are then driven: overlay permission missing, theme free, unlocked or bought, and locked behind
 * the unlock dialog with its video count or the purchase screen. Themes come from photo(), whose
 * URLs point at the test server; the error tests use category "none", which the server answers
 * with an error. State outlives a single activity in several places: default SharedPreferences,
 * the BillingManager singleton, AdManager flags, GlobalApp values and the photo database. The
 * @After method restores the remote-config defaults so that flags set through remote() stay within
 * their own test.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.apply

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.BatteryManager
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog.UnlockPremiumDialog
import billing.BillingManager
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.app.GlobalApp
import com.tools.animation.batterycharging.chargingeffect.data.database.BatteryDatabase
import com.tools.animation.batterycharging.chargingeffect.models.PhotoModel
import com.tools.animation.batterycharging.chargingeffect.ui.component.iap.IapActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.preview.PreviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import storage.StoragePaths
import testsupport.AppTest
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.FutureTask

class ApplyTest : AppTest() {
    /**
     * A getter, so each use reads the default SharedPreferences again; the activity writes
     * KEY_PATH_VIDEO, KEY_COLOR, KEY_RESIZE and DATA_PREMIUM there, as the assertions read them.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * The video URL is /videos/<cat>/<id>.mp4 on the test server, so photo(2) asks for
     * /videos/ocean/2.mp4. premium = 1 makes apply go through the unlock checks, and 0 makes it
     * free.
     */
    private fun photo(id: Int, premium: Int = 0, cat: String = "ocean") = PhotoModel(
        id, cat, "${server.url()}/thumbs/$id.png", "", "${server.url()}/videos/$cat/$id.mp4", premium, false, "video"
    )

    /**
     * The file the activity saves to and looks for: the download dir plus the URL's last segment,
     * so local(1) is <downloadDir>/1.mp4.
     */
    private fun local(id: Int) = StoragePaths.getDownloadDir(app) + "/$id.mp4"

    /**
     * Writes a one-byte file at that path so the activity finds the theme and plays it without
     * downloading. Returns the path.
     */
    private fun onDisk(id: Int) = local(id).also { File(it).writeBytes(byteArrayOf(1)) }

    /**
     * setup() takes the activity through create, start and resume before returning, so anything
     * done on create has run; extra fills in the launch intent.
     */
    private fun start(extra: Intent.() -> Unit): ActivityController<ApplyBatteryActivity> =
        Robolectric.buildActivity(ApplyBatteryActivity::class.java, Intent(app, ApplyBatteryActivity::class.java).apply(extra)).setup()

    private fun open(photo: PhotoModel) = start { putExtra("KEY_INTENT_PHOTO_MODEL", photo) }.get()

    /** Created only: the looper has not run, so a download cannot have finished yet. */
    private fun created(photo: PhotoModel) = Robolectric.buildActivity(ApplyBatteryActivity::class.java,
        Intent(app, ApplyBatteryActivity::class.java).putExtra("KEY_INTENT_PHOTO_MODEL", photo)).create().get()

    /** Frames must pass too: a shown dialog holds back plain posts until the next frame. */
    private fun settle(condition: () -> Boolean) = waitFor { idle(20); condition() }

    /**
     * Checks that the player's current item is the local file rather than the server URL, that it
     * repeats that one item, and that it plays once ready.
     */
    private fun assertLooping(a: ApplyBatteryActivity, path: String) = a.player!!.run {
        assertEquals(Uri.parse(path), currentMediaItem!!.localConfiguration!!.uri)
        assertEquals(Player.REPEAT_MODE_ONE, repeatMode)
        assertTrue(playWhenReady)
    }

    private fun remote(vararg flags: Pair<String, Any>) {
        adconfig.AdManager.remoteConfig = FirebaseRemoteConfig.getInstance()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(adconfig.AdManager.defaults + flags)
    }

    /**
     * Runs the DAO query on a new thread and blocks on the FutureTask, which keeps the database
     * access off the test's main thread.
     */
    private fun rows() = FutureTask { BatteryDatabase.getInstance(app).photoDao().getAll() }.also { Thread(it).start() }.get()

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @After
    fun defaults() = FirebaseRemoteConfig.getInstance().setDefaultsAsync(adconfig.AdManager.defaults)

    @Test
    fun themeOnDiskPlaysAtOnce() {
        // The file exists before setup, so no dialog and no download are involved.
        val a = open(photo(1).also { onDisk(1) })
        // Saved and found under the path's last segment.
        assertEquals(local(1), a.localPath)
        assertLooping(a, local(1))
    }

    @Test
    fun freePathDownloadsSavesAndPlays() {
        // created() stops after create, so the free-path loading dialog is still up before any
        // download can finish.
        val a = created(photo(2))
        assertTrue(a.loadingDialog.isShowing)
        // localPath is set only once the download has been written, so waiting on it waits for the
        // whole download.
        settle { a.localPath != null }
        assertTrue(File(local(2)).length() > 0)
        assertLooping(a, local(2))
        // The overlay is hidden once playback has started.
        assertEquals(View.GONE, a.binding.viewOverlay.visibility)
        // The row is written asynchronously after playback starts, so it is polled rather than
        // asserted once.
        settle { rows().any { it.id == 2 && it.path == local(2) } }
    }

    @Test
    fun freePathServerErrorToastsAndCloses() {
        // The server error toasts server_error and finishes the screen, and it leaves no partial
        // file at the save path.
        val a = open(photo(99, cat = "none"))
        settle { a.isFinishing }
        assertEquals(app.getString(R.string.server_error), toast())
        assertFalse(File(local(99)).exists())
    }

    @Test
    fun premiumPathDownloadsThroughDialogAndPlaysOnClose() {
        // This switches downloads to the downloading dialog instead of the loading dialog.
        adconfig.AdManager.premiumBuild = true
        val a = open(photo(4))
        val d = a.downloadingDialog!!
        assertTrue(d.isShowing)
        settle { d.downloadDone }
        assertEquals(app.getString(R.string.download_success), d.binding.tvStatus.text)
        assertEquals(View.VISIBLE, d.binding.ivDownloaded.visibility)
        // This is the value DownloadedTest sets to make the downloaded list reload.
        assertEquals(true, GlobalApp.downloadCompleted.value)
        assertEquals(local(4), a.localPath)
        // While the dialog is open the file is ready but no player exists yet; closing the dialog
        // creates it.
        assertNull(a.player)
        d.binding.ivClose.performClick()
        assertFalse(d.isShowing)
        assertLooping(a, local(4))
        settle { rows().any { it.id == 4 } }
        // An image is saved under Pictures and reported where it was saved.
        val image = open(photo(10).copy(path = "${server.url()}/thumbs/10.png")).also { settle { it.downloadingDialog!!.downloadDone } }
        // Images go to the public Pictures dir under battery_charging, named after the URL's last
        // segment.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "battery_charging/10.png")
        assertEquals(saved.path, image.localPath)
        assertTrue(saved.length() > 0)
    }

    @Test
    fun premiumPathCloseBeforeDoneCancels() {
        adconfig.AdManager.premiumBuild = true
        // Only created, so the download is still running when close is pressed. Closing then
        // cancels it, shows the same server_error toast as a failed free download, and finishes.
        val a = created(photo(5))
        a.downloadingDialog!!.binding.ivClose.performClick()
        assertEquals(app.getString(R.string.server_error), toast())
        assertTrue(a.isFinishing)
    }

    @Test
    fun premiumPathErrorToastsAndTimerCloses() {
        adconfig.AdManager.premiumBuild = true
        // On the premium path a failure dismisses the dialog by itself and shows error_try_again
        // instead of server_error.
        val failed = open(photo(98, cat = "none")).downloadingDialog!!
        settle { !failed.isShowing }
        assertEquals(app.getString(R.string.error_try_again), toast())
        val d = open(photo(6)).downloadingDialog!!
        // A successful dialog left open closes itself between 14 and 15 seconds of looper time: it
        // still shows after 14000 ms and is gone 1000 ms later.
        idle(14_000)
        assertTrue(d.isShowing)
        idle(1_000)
        assertFalse(d.isShowing)
    }

    @Test
    fun deviceVideoPlaysAndApplyOpensPreview() {
        // With the overlay permission granted, apply on a device video goes straight to saving and
        // preview, with no unlock checks.
        ShadowSettings.setCanDrawOverlays(true)
        val path = onDisk(7)
        // A device video arrives as a plain path under KEY_PATH_VIDEO_LOCAL, with no PhotoModel.
        val a = start { putExtra("KEY_PATH_VIDEO_LOCAL", path) }.get()
        assertLooping(a, path)
        a.binding.tvApply.performClick()
        // Apply saves the path, the text colour as hex without '#' (FFFFFF untouched) and the
        // resize mode's name (ZOOM by default) before starting PreviewActivity.
        assertEquals(path, prefs.getString("KEY_PATH_VIDEO", null))
        assertEquals("FFFFFF", prefs.getString("KEY_COLOR", null))
        assertEquals("ZOOM", prefs.getString("KEY_RESIZE", null))
        assertEquals(PreviewActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun resizeColourAndTapToggleTheControls() {
        val a = open(photo(1).also { onDisk(1) })
        val b = a.binding
        // Resize starts in ZOOM, so the first click gives FIT and the second returns to ZOOM.
        b.ivResize.performClick()
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, b.playerView.resizeMode)
        b.ivResize.performClick()
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, b.playerView.resizeMode)

        // The apply button is hidden while the colour sheet is in use and comes back 1000 ms after
        // a colour is picked.
        b.ivColor.performClick()
        assertEquals(View.INVISIBLE, b.tvApply.visibility)
        val sheet = ShadowDialog.getLatestDialog()
        // Lets the sheet's list lay out its children so that child 2 exists to click.
        idle(20)
        sheet.findViewById<RecyclerView>(R.id.rv_color).getChildAt(2).performClick()
        listOf(b.timeText, b.dateText, b.tvPercent).forEach { assertEquals(Color.parseColor("#F44336"), it.currentTextColor) }
        // The picked colour is kept without '#', the same form that apply writes to KEY_COLOR.
        assertEquals("F44336", a.colorHex)
        idle(1_000)
        assertEquals(View.VISIBLE, b.tvApply.visibility)

        // A tap on the root toggles the controls and the ad frame together, while the percentage
        // stays visible in both states.
        b.root.performClick()
        listOf(b.ivClose, b.ivResize, b.ivColor, b.tvApply, b.frAds).forEach { assertEquals(View.GONE, it.visibility) }
        assertEquals(View.VISIBLE, b.tvPercent.visibility)
        b.root.performClick()
        listOf(b.ivClose, b.ivResize, b.ivColor, b.tvApply, b.frAds).forEach { assertEquals(View.VISIBLE, it.visibility) }
    }

    @Test
    fun clockDateAndBatteryRefreshEverySecond() {
        val battery = shadowOf(app.getSystemService(BatteryManager::class.java))
        battery.setLongProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57)
        val b = open(photo(1).also { onDisk(1) }).binding
        // The first refresh runs right after opening and reads the capacity set above.
        idle(20)
        assertEquals("57%", b.tvPercent.text)
        battery.setLongProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 58)
        // One second later the next tick reads the changed capacity, so the refresh repeats rather
        // than running once.
        idle(1_000)
        assertEquals("58%", b.tvPercent.text)
        val now = Date(System.currentTimeMillis())
        // Time and date are compared against the same patterns in the English locale.
        assertEquals(SimpleDateFormat("HH:mm", Locale.ENGLISH).format(now), b.timeText.text)
        assertEquals(SimpleDateFormat("EEEE, dd'th' MMMM yyyy", Locale.ENGLISH).format(now), b.dateText.text)
    }

    @Test
    fun applyWithoutOverlayPermissionOpensSettingsOnly() {
        // Robolectric starts without the overlay permission, so apply only sends the user to the
        // overlay settings and stores nothing.
        val a = open(photo(1).also { onDisk(1) })
        a.binding.tvApply.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(a).nextStartedActivity.action)
        assertNull(prefs.getString("KEY_PATH_VIDEO", null))
    }

    @Test
    fun applyFreeThemeSavesAndOpensPreview() {
        ShadowSettings.setCanDrawOverlays(true)
        val a = open(photo(1).also { onDisk(1) })
        // Cleared first so that the settle below can only pass through the apply click setting it.
        GlobalApp.themeApplied.value = false
        a.binding.tvApply.performClick()
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(PreviewActivity::class.java.name, started.intent.component!!.className)
        // Preview is started for result with request code 2222, which the later tests use as the
        // sign that apply went through.
        assertEquals(2222, started.requestCode)
        assertEquals(local(1), prefs.getString("KEY_PATH_VIDEO", null))
        settle { GlobalApp.themeApplied.value == true }
        assertTrue("Template_Click_Apply" in events)
    }

    @Test
    fun applyUnlockedOrPurchasedThemeSkipsTheDialogAndMissingFileToasts() {
        ShadowSettings.setCanDrawOverlays(true)
        // DATA_PREMIUM holds theme ids as strings; an id in the set opens its premium theme
        // without the dialog.
        prefs.edit().putStringSet("DATA_PREMIUM", setOf("3")).apply()
        val unlocked = open(photo(3, premium = 1).also { onDisk(3) })
        unlocked.binding.tvApply.performClick()
        assertEquals(2222, shadowOf(unlocked).nextStartedActivityForResult.requestCode)
        // A purchased user skips the dialog too, and applying also adds the theme's id to
        // DATA_PREMIUM.
        BillingManager.getInstance().isPurchased = true
        val bought = open(photo(9, premium = 1).also { onDisk(9) })
        bought.binding.tvApply.performClick()
        assertEquals(2222, shadowOf(bought).nextStartedActivityForResult.requestCode)
        assertTrue("9" in prefs.getStringSet("DATA_PREMIUM", null)!!)
        // With the file gone, apply toasts error_try_again and starts nothing, even for a
        // purchased theme.
        File(local(9)).delete()
        bought.binding.tvApply.performClick()
        assertEquals(app.getString(R.string.error_try_again), toast())
        assertNull(shadowOf(bought).nextStartedActivityForResult)
    }

    /**
     * Needs a locked premium theme and the overlay permission, otherwise apply opens no
     * UnlockPremiumDialog.
     */
    private fun unlockDialog(a: ApplyBatteryActivity): UnlockPremiumDialog {
        a.binding.tvApply.performClick()
        return ShadowDialog.getLatestDialog() as UnlockPremiumDialog
    }

    @Test
    fun lockedThemeUnlocksAfterTwoWatchedVideos() {
        ShadowSettings.setCanDrawOverlays(true)
        val a = open(photo(3, premium = 1).also { onDisk(3) })
        var d = unlockDialog(a)
        // The message is formatted with (required, watched, required), so 2,0,2 before any video
        // and 2,1,2 after one.
        assertEquals(app.getString(R.string.content_unlock_theme, 2, 0, 2), d.binding.tvMessage.text)
        d.binding.tvWatchVideo.performClick()
        // The first watched video only counts toward the unlock; the screen starts nothing yet.
        assertNull(shadowOf(a).nextStartedActivityForResult)
        d = unlockDialog(a)
        assertEquals(app.getString(R.string.content_unlock_theme, 2, 1, 2), d.binding.tvMessage.text)
        d.binding.tvWatchVideo.performClick()
        // The second watched video unlocks: preview starts, the id is stored in DATA_PREMIUM and
        // watchedAdCount goes back to 0.
        assertEquals(2222, shadowOf(a).nextStartedActivityForResult.requestCode)
        assertEquals(setOf("3"), prefs.getStringSet("DATA_PREMIUM", null))
        assertEquals(0, a.watchedAdCount)
    }

    @Test
    fun rewardFlagNeedsOneVideo() {
        ShadowSettings.setCanDrawOverlays(true)
        // The reward_unlock_theme flag lowers the requirement to one video, so the message reads
        // 1,0,1 and a single click unlocks.
        remote("reward_unlock_theme" to true)
        val a = open(photo(3, premium = 1).also { onDisk(3) })
        val d = unlockDialog(a)
        assertEquals(app.getString(R.string.content_unlock_theme, 1, 0, 1), d.binding.tvMessage.text)
        d.binding.tvWatchVideo.performClick()
        assertEquals(2222, shadowOf(a).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun unlockOpensPurchaseAndCloseLogs() {
        ShadowSettings.setCanDrawOverlays(true)
        val a = open(photo(3, premium = 1).also { onDisk(3) })
        unlockDialog(a).binding.tvUnlockPremium.performClick()
        val iap = shadowOf(a).nextStartedActivityForResult
        assertEquals(IapActivity::class.java.name, iap.intent.component!!.className)
        // Purchase is started for result with request code 1234, and both EXTRA_VIP_HOME and
        // EXTRA_APPLY_TO_IAP are set.
        assertEquals(1234, iap.requestCode)
        assertTrue(iap.intent.getBooleanExtra("EXTRA_VIP_HOME", false) && iap.intent.getBooleanExtra("EXTRA_APPLY_TO_IAP", false))
        val d = unlockDialog(a)
        // Closing the dialog logs Template_Popup_Back and starts nothing.
        d.binding.ivClose.performClick()
        assertFalse(d.isShowing)
        assertTrue("Template_Popup_Back" in events)
        assertNull(shadowOf(a).nextStartedActivityForResult)
    }

    @Test
    fun nativeAdFrameClearedAndPurchaseClearsItOnResume() {
        // With native_wallpaper_new on, the ad frame still ends up empty once idle.
        remote("native_wallpaper_new" to true)
        val c = start { putExtra("KEY_INTENT_PHOTO_MODEL", photo(1).also { onDisk(1) }) }
        val frame = c.get().binding.frAds
        settle { frame.childCount == 0 }
        // A child is added by hand so that the clearing done on resume after a purchase can be
        // seen.
        frame.addView(View(app))
        BillingManager.getInstance().isPurchased = true
        c.pause().resume()
        assertEquals(0, frame.childCount)
    }

    @Test
    fun closeReturnsOkAndReleases() {
        val c = start { putExtra("KEY_INTENT_PHOTO_MODEL", photo(1).also { onDisk(1) }) }
        val a = c.get()
        // Close returns RESULT_OK, finishes and logs Template_Click_Back, but the player's
        // playback thread keeps running until destroy.
        a.binding.ivClose.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertTrue(a.isFinishing)
        assertTrue("Template_Click_Back" in events)
        val playback = a.player!!.playbackLooper.thread
        assertTrue(playback.isAlive)
        // Destroy dismisses the loading dialog and releases the player; the playback thread stops
        // on its own later, so the test waits for it.
        c.destroy()
        assertFalse(a.loadingDialog.isShowing)
        waitFor { !playback.isAlive }
    }
}
