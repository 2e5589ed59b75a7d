/*
 * Tests SeeMoreActivity's paged photo grid for one category against the shared ThemeApiServer. The
 * grid must load until 14 items are shown and open ApplyBatteryActivity with the tapped
 * PhotoModel. It must also reload on pull-to-refresh and, after a failed first load, retry once
 * the connectivity callback reports a network. start() builds the activity with a CategoryModel
 * extra. settle() repeats 20 ms looper runs inside waitFor, so background page loads and row
 * binding both move forward.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.see_more

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tools.animation.batterycharging.chargingeffect.models.CategoryModel
import com.tools.animation.batterycharging.chargingeffect.models.PhotoModel
import com.tools.animation.batterycharging.chargingeffect.ui.component.apply.ApplyBatteryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import testsupport.AppTest

/**
 * A tall 411x1600dp screen, so more rows of the grid are laid out at once.
 */
@Config(qualifiers = "w411dp-h1600dp")
class SeeMoreTest : AppTest() {
    private lateinit var act: SeeMoreActivity
    private val grid get() = act.mBinding.rvPhoto

    private fun start() {
        val intent = Intent(app, SeeMoreActivity::class.java).putExtra("KEY_INTENT_CATEGORY", CategoryModel("ocean", "Ocean"))
        act = Robolectric.buildActivity(SeeMoreActivity::class.java, intent).setup().get()
    }

    /** Frames have to run for the grid to bind rows, and bound rows ask for the next page. */
    private fun settle(condition: () -> Boolean) = waitFor { idle(20); condition() }

    @Test
    fun gridLoadsEveryPageRefreshesOpensAThemeAndGoesBack() {
        start()
        assertEquals("Ocean", act.mBinding.tvTitle.text.toString())
        // 14 items means every page is in. The idle(500) and the repeated count then show that no
        // further page is fetched.
        settle { grid.adapter!!.itemCount == 14 }
        idle(500)
        assertEquals(14, grid.adapter!!.itemCount)
        assertEquals(View.GONE, act.mBinding.progressBar.visibility)
        grid.scrollToPosition(12)
        settle { grid.findViewHolderForAdapterPosition(12) != null }
        grid.findViewHolderForAdapterPosition(12)!!.itemView.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ApplyBatteryActivity::class.java.name, intent.component!!.className)
        // Position 12 is the thirteenth item, and its PhotoModel id must be 13.
        assertEquals(13, (intent.getSerializableExtra("KEY_INTENT_PHOTO_MODEL") as PhotoModel).id)
        // The refresh listener is read from the private mListener field and called directly, as a
        // pull gesture would call it; isRefreshing=true puts up the spinner a pull shows.
        act.mBinding.swipeRefresh.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(act.mBinding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The activity itself must clear the spinner, and the grid must come back to 14 items once
        // the new generation loads.
        settle { !act.mBinding.swipeRefresh.isRefreshing && grid.adapter!!.itemCount == 14 }
        act.mBinding.ivBack.performClick()
        assertTrue(act.isFinishing)
    }

    @Test
    fun failedLoadIsRetriedWhenBackOnline() {
        System.setProperty("chargingeffect.api.url", "http://127.0.0.1:1")
        start()
        settle { act.mBinding.progressBar.visibility == View.GONE }
        assertEquals(0, grid.adapter!!.itemCount)
        System.setProperty("chargingeffect.api.url", server.url())
        // Calls onAvailable on every registered network callback, as if a network came up; the
        // grid must then load again from the restored URL.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        settle { grid.adapter!!.itemCount == 14 }
    }
}
