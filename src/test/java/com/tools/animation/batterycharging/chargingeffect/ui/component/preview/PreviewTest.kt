/*
 * Drives PreviewActivity under Robolectric and checks that a saved theme reaches the screen: the
 * video path, the text colour and the resize mode must show on the player and the three clock
 * texts. It also checks that opening the preview sets the rating LiveData unless a "rated" flag is
 * stored, and where the close and home buttons lead. The last test goes through
 * ApplyBatteryActivity first and opens the preview with the very intent that screen started, so it
 * covers the hand-off between the two. Every test builds fresh activities through preview(), and
 * assertShows is the shared check.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.preview

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.app.GlobalApp
import com.tools.animation.batterycharging.chargingeffect.ui.component.apply.ApplyBatteryActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import storage.StoragePaths
import testsupport.AppTest
import java.io.File

class PreviewTest : AppTest() {
    /**
     * A getter, so each read writes a one-byte file named 1.mp4 in the download dir and then
     * returns its path.
     */
    private val video get() = (StoragePaths.getDownloadDir(app) + "/1.mp4").also { File(it).writeBytes(byteArrayOf(1)) }

    private fun preview(intent: Intent = Intent(app, PreviewActivity::class.java)) =
        Robolectric.buildActivity(PreviewActivity::class.java, intent).setup().get()

    /**
     * colour is the hex text without '#', as stored under KEY_COLOR; for example "4CAF50" parses
     * to the ARGB int that all three text views must carry. The player must loop its single item,
     * whose URI is path.
     */
    private fun assertShows(p: PreviewActivity, path: String, colour: String, resize: Int) = p.mBinding.run {
        listOf(tvTime, tvDate, tvBattery).forEach { assertEquals(Color.parseColor("#$colour"), it.currentTextColor) }
        assertEquals(resize, playerView.resizeMode)
        val player = playerView.player!!
        assertEquals(Uri.parse(path), player.currentMediaItem!!.localConfiguration!!.uri)
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
    }

    @Test
    fun showsSavedThemeAndAsksForRating() {
        val path = video
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("KEY_PATH_VIDEO", path).putString("KEY_COLOR", "4CAF50").putString("KEY_RESIZE", "FIT").apply()
        assertShows(preview(), path, "4CAF50", AspectRatioFrameLayout.RESIZE_MODE_FIT)
        // With no "rated" flag stored, opening the preview sets rateLiveData to true.
        assertEquals(true, GlobalApp.rateLiveData.value)
        GlobalApp.rateLiveData.value = false
        // After a reset to false and rated=true stored in the "data" prefs, a second preview must
        // leave the value false.
        app.getSharedPreferences("data", 0).edit().putBoolean("rated", true).apply()
        preview()
        assertEquals(false, GlobalApp.rateLiveData.value)
    }

    @Test
    fun closeReturnsNoIapAndHomeOpensMain() {
        val closed = preview()
        closed.mBinding.ivClose.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(closed).resultCode)
        // The default is true, so this fails if the extra is missing; close has to send
        // isShowIap=false explicitly.
        assertFalse(shadowOf(closed).resultIntent.getBooleanExtra("isShowIap", true))
        assertTrue(closed.isFinishing)
        val home = preview()
        home.mBinding.ivHome.performClick()
        val main = shadowOf(home).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.getBooleanExtra("EXTRA_APPLY_DONE", false))
        assertTrue(home.isFinishing)
    }

    @Test
    fun appliedChoicesReachThePreview() {
        // Reports the overlay permission as granted before ApplyBatteryActivity is built.
        ShadowSettings.setCanDrawOverlays(true)
        val path = video
        val a = Robolectric.buildActivity(
            ApplyBatteryActivity::class.java,
            Intent(app, ApplyBatteryActivity::class.java).putExtra("KEY_PATH_VIDEO_LOCAL", path)
        ).setup().get()
        a.binding.ivResize.performClick()
        a.binding.ivColor.performClick()
        // Runs 20 ms of main looper time so the colour dialog and its list have rows to click.
        idle(20)
        // getChildAt(3) is the fourth swatch; the last assert expects it to be E91E63 and expects
        // the single resize click to give FIT.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_color).getChildAt(3).performClick()
        a.binding.tvApply.performClick()
        // The preview is built from the intent ApplyBatteryActivity started on apply, so whatever
        // apply stored or sent must show up.
        assertShows(preview(shadowOf(a).nextStartedActivity), path, "E91E63", AspectRatioFrameLayout.RESIZE_MODE_FIT)
    }
}
