package com.tools.animation.batterycharging.chargingeffect.ui.component.main.tabs.downloaded

import android.view.View
import app.entities.DatabasePhotoModel
import com.tools.animation.batterycharging.chargingeffect.app.GlobalApp
import com.tools.animation.batterycharging.chargingeffect.data.database.BatteryDatabase
import com.tools.animation.batterycharging.chargingeffect.ui.component.apply.ApplyBatteryActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest
import kotlin.concurrent.thread

class DownloadedTest : AppTest() {
    private fun save(id: Int) = thread {
        BatteryDatabase.getInstance(app).photoDao().insert(DatabasePhotoModel(id, 0, "/data/download/$id.mp4"))
    }.join()

    @Test
    fun listsSavedThemesReloadsOnEventsAndOpensOne() {
        val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        act.binding.bottomBar.tvDownloaded.performClick()
        val tab = act.supportFragmentManager.fragments.first { it is DownloadedFragment } as DownloadedFragment
        val b = tab.binding
        assertTrue(!tab.isHidden && act.supportFragmentManager.fragments.count { !it.isHidden } == 1)
        waitFor { b.progressBar.visibility == View.GONE }
        assertEquals(View.VISIBLE, b.emptyText.visibility)
        save(1)
        GlobalApp.downloadCompleted.value = true
        waitFor { b.recyclerView.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, b.emptyIcon.visibility)
        save(2)
        GlobalApp.themeApplied.value = true
        waitFor { b.recyclerView.adapter!!.itemCount == 2 }
        waitFor { idle(20); b.recyclerView.findViewHolderForAdapterPosition(1) != null }
        b.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ApplyBatteryActivity::class.java.name, intent.component!!.className)
        assertEquals("/data/download/2.mp4", intent.getStringExtra("KEY_PATH_VIDEO_LOCAL"))
    }
}
