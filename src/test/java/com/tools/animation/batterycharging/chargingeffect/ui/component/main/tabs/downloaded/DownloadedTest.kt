/*
 * Runs the main screen's downloaded tab against themes written the way the apply screen saves
 * them: a one-byte video in the download dir and its database row. The list reloads when
 * GlobalApp.downloadCompleted or GlobalApp.themeApplied changes and when the main screen resumes.
 * Clicking an item starts ApplyBatteryActivity for result; the test builds that activity from the
 * same intent, which carries the saved path and keeps a premium row locked.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.main.tabs.downloaded

import android.content.Intent
import android.view.View
import app.dialog.UnlockPremiumDialog
import app.entities.DatabasePhotoModel
import com.tools.animation.batterycharging.chargingeffect.app.GlobalApp
import com.tools.animation.batterycharging.chargingeffect.data.database.BatteryDatabase
import com.tools.animation.batterycharging.chargingeffect.ui.component.apply.ApplyBatteryActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.MainActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.preview.PreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import storage.StoragePaths
import testsupport.AppTest
import java.io.File
import kotlin.concurrent.thread

class DownloadedTest : AppTest() {
    /** A theme as the apply screen saves it: its video on disk and its row. */
    private fun save(id: Int, premium: Int = 0) = (StoragePaths.getDownloadDir(app) + "/$id.mp4").also { path ->
        File(path).writeBytes(byteArrayOf(1))
        // The insert runs on a worker thread and join waits for it, so the row exists before
        // anything is triggered to reload.
        thread { BatteryDatabase.getInstance(app).photoDao().insert(DatabasePhotoModel(id, premium, path)) }.join()
    }

    @Test
    fun listsSavedThemesReloadsOnEventsAndResumeAndOpensThemWithTheirLock() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val act = main.get()
        act.binding.bottomBar.tvDownloaded.performClick()
        val tab = act.supportFragmentManager.fragments.first { it is DownloadedFragment } as DownloadedFragment
        val b = tab.binding
        // The downloaded fragment is shown and every other tab fragment is hidden.
        assertTrue(!tab.isHidden && act.supportFragmentManager.fragments.count { !it.isHidden } == 1)
        // Once loading ends with no rows, the empty text shows.
        waitFor { b.progressBar.visibility == View.GONE }
        assertEquals(View.VISIBLE, b.emptyText.visibility)
        val free = save(1)
        // Setting this value alone reloads the list, with no resume involved.
        GlobalApp.downloadCompleted.value = true
        waitFor { b.recyclerView.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, b.emptyIcon.visibility)
        save(2)
        // themeApplied reloads the list the same way downloadCompleted does.
        GlobalApp.themeApplied.value = true
        waitFor { b.recyclerView.adapter!!.itemCount == 2 }
        // Saved while the apply screen was in front: listed on coming back, with no pull.
        val premium = save(3, premium = 1)
        // The full pause-to-resume cycle, with no value set, is what makes the third row appear.
        main.pause().stop().restart().start().resume()
        waitFor { b.recyclerView.adapter!!.itemCount == 3 }

        ShadowSettings.setCanDrawOverlays(true)
        // Waits until the row at that position has a view holder, clicks it, and builds the apply
        // screen from the intent that was started for result.
        fun open(position: Int): ApplyBatteryActivity {
            waitFor { idle(20); b.recyclerView.findViewHolderForAdapterPosition(position) != null }
            b.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            val intent: Intent = shadowOf(act).nextStartedActivityForResult.intent
            assertEquals(ApplyBatteryActivity::class.java.name, intent.component!!.className)
            return Robolectric.buildActivity(ApplyBatteryActivity::class.java, intent).setup().get()
        }
        // A saved premium theme plays from disk and stays locked.
        val locked = open(2)
        assertEquals(premium, locked.localPath)
        locked.binding.tvApply.performClick()
        // The premium lock comes along with the row: apply opens the unlock dialog and starts
        // nothing.
        assertTrue(ShadowDialog.getLatestDialog() is UnlockPremiumDialog)
        assertNull(shadowOf(locked).nextStartedActivityForResult)
        val open = open(0)
        assertEquals(free, open.localPath)
        open.binding.tvApply.performClick()
        assertEquals(PreviewActivity::class.java.name, shadowOf(open).nextStartedActivityForResult.intent.component!!.className)
    }
}
