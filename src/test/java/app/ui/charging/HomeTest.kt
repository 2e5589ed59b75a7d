/*
 * Robolectric tests of MainActivity's home tab, run against the test server. They cover the
 * battery level and its animation, the two category rows with their theme tiles, and
 * pull-to-refresh. They also cover navigation to the see-more, apply, permission and purchase
 * screens, the offline dialog and native ad slots. start() builds the activity, waits until both
 * rows have loaded, then idles 500 ms. After each test, the ad defaults and the remote-config
 * ready flag are restored, so one test's ad state does not carry into the next.
 */
package app.ui.charging

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.BatteryManager
import android.provider.Settings
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ItemAdsBinding
import app.databinding.ItemPhotoInListBinding
import app.databinding.ListSectionBaseBinding
import app.dialog.NoNetworkDialog
import app.dialog.PermissionMediaDialog
import app.dialog.PermissionOverlayDialog
import base.BaseAdapter
import billing.BillingManager
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.models.CategoryModel
import com.tools.animation.batterycharging.chargingeffect.models.PhotoModel
import com.tools.animation.batterycharging.chargingeffect.ui.component.apply.ApplyBatteryActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.iap.IapActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.MainActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.permision.PermissionActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.see_more.SeeMoreActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSettings
import storage.StoragePaths
import testsupport.AppTest
import java.io.File

/**
 * A tall 411 by 1600 dp screen keeps both rows and their tiles laid out, so
 * findViewHolderForAdapterPosition finds their holders.
 */
@Config(qualifiers = "w411dp-h1600dp")
class HomeTest : AppTest() {
    private lateinit var act: MainActivity
    private lateinit var home: HomeFragment
    /**
     * Read through home each time, so it always follows the fragment that start() found.
     */
    private val b get() = home.binding

    /**
     * rows = false skips waiting for the rows, for a start whose load is meant to fail.
     */
    private fun start(rows: Boolean = true) {
        act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home = act.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        // The test data holds exactly two categories, Ocean and Forest.
        if (rows) waitFor { b.rvCategories.adapter!!.itemCount == 2 }
        idle(500)
    }

    private fun row(i: Int) = (b.rvCategories.findViewHolderForAdapterPosition(i) as BaseAdapter.ViewHolder).binding as ListSectionBaseBinding
    private fun cell(i: Int, j: Int) = (row(i).recyclerView.findViewHolderForAdapterPosition(j) as BaseAdapter.ViewHolder).binding
    private fun photo(j: Int) = cell(0, j) as ItemPhotoInListBinding
    /**
     * Reads the raw resource id that Lottie last set from its private animationResId field, by
     * reflection.
     */
    private fun anim() = LottieAnimationView::class.java.getDeclaredField("animationResId").apply { isAccessible = true }.getInt(b.animBattery)
    /**
     * Fakes the charge level, in percent, that BatteryManager reports as capacity.
     */
    private fun level(pct: Long) = shadowOf(app.getSystemService(BatteryManager::class.java)).setLongProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, pct)
    private fun next(): Intent = shadowOf(app).nextStartedActivity
    /**
     * Calls the swipe layout's private listener directly, as a finished swipe would, without
     * simulating the drag.
     */
    private fun refresh(swipe: SwipeRefreshLayout) = (SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        .apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /**
     * Restores the ad defaults and clears RemoteConfigHelper.ready, so a test that turned list ads
     * on leaves no trace.
     */
    @After
    fun adsOff() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(adconfig.AdManager.defaults)
        config.RemoteConfigHelper.ready = false
    }

    @Test
    fun batteryLevelTicksAndPowerBroadcastsSwitchTheAnimation() {
        // A sticky broadcast marks the phone as plugged into AC before start. At 10 % while
        // plugged, the tab shows the remaining-charge animation and no warning.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC))
        level(10)
        start()
        assertEquals("10%", b.tvBattery.text.toString())
        assertEquals(R.raw.animation_battery_remaining, anim())
        assertEquals(View.GONE, b.tvWarning.visibility)
        // Unplugged at 12 %, below 15 %, the tab switches to the low animation and the warning
        // within the next second.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0))
        level(12)
        idle(1000)
        assertEquals("12%", b.tvBattery.text.toString())
        assertEquals(R.raw.animation_battery_low, anim())
        assertEquals(View.VISIBLE, b.tvWarning.visibility)
        // The power-connected broadcast alone brings back the remaining animation, even though the
        // sticky state still says unplugged.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        idle(20)
        assertEquals(R.raw.animation_battery_remaining, anim())
        assertEquals(View.GONE, b.tvWarning.visibility)
        // Unplugged at 40 %, not low, the tab shows the same animation the layout starts on.
        level(40)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        idle(20)
        assertEquals(R.raw.animation_battery_charging, anim())
    }

    @Test
    fun rowsShowSixThemesWithBadgeDownloadMarkAuthorAndBanner() {
        // A file named after theme id 1 marks it as downloaded. Tile 0 (id 1) therefore hides its
        // download icon, while tile 1 shows one.
        File(StoragePaths.getDownloadFolder(app), "1.mp4").writeText("x")
        level(40)
        start()
        // Unplugged above 15 %: the battery art the layout starts on.
        assertEquals(R.raw.animation_battery_charging, anim())
        // Inflated with no parent, a tile keeps its full height.
        assertEquals((200 * app.resources.displayMetrics.density).toInt(), photo(0).root.height)
        assertEquals("Ocean", row(0).titleView.text.toString())
        assertEquals("Forest", row(1).titleView.text.toString())
        assertEquals(6, row(0).recyclerView.adapter!!.itemCount)
        assertEquals(View.GONE, photo(0).imvDownload.visibility)
        assertEquals(View.VISIBLE, photo(1).imvDownload.visibility)
        assertEquals(View.GONE, photo(0).tvPremium.visibility)
        // Tile 2 (id 3) is premium and shows the badge; tile 0 is free and does not.
        assertEquals(View.VISIBLE, photo(2).tvPremium.visibility)
        assertEquals(app.getString(R.string.txt_creator), photo(0).tvAuthor.text.toString())
        // The no-ads banner shows while nothing has been purchased.
        assertEquals(View.VISIBLE, b.viewIap.visibility)
        // Previews load asynchronously; once tile 0's image is in, its spinner is gone.
        waitFor { photo(0).imvPreview.drawable != null && photo(0).progressBar.visibility == View.GONE }
    }

    @Test
    fun pullToRefreshReloadsAfterAFailedLoad() {
        // Port 1 on loopback refuses connections, so the first load fails and leaves the list
        // empty with the spinner hidden.
        System.setProperty("chargingeffect.api.url", "http://127.0.0.1:1")
        start(rows = false)
        assertEquals(View.GONE, b.progressBar.visibility)
        assertEquals(0, b.rvCategories.adapter!!.itemCount)
        // Back on the test server, a refresh shows the spinner until both rows arrive.
        System.setProperty("chargingeffect.api.url", server.url())
        refresh(b.swipeRefresh)
        assertEquals(View.VISIBLE, b.progressBar.visibility)
        waitFor { b.rvCategories.adapter!!.itemCount == 2 }
        assertEquals(View.GONE, b.progressBar.visibility)
    }

    @Test
    fun seeMoreOpensTheRowsCategory() {
        start()
        row(1).seeMoreView.performClick()
        val intent = next()
        assertEquals(SeeMoreActivity::class.java.name, intent.component!!.className)
        // The category travels as a serializable CategoryModel; the second row's code is forest.
        assertEquals("forest", (intent.getSerializableExtra("KEY_INTENT_CATEGORY") as CategoryModel).category_code)
        assertTrue("Home_Click_Seemore" in events)
    }

    @Test
    fun themesOpenTheApplyScreenByPremiumRule() {
        // With overlay permission granted, tiles go straight to the apply screen without the
        // permission dialog.
        ShadowSettings.setCanDrawOverlays(true)
        start()
        fun open(j: Int): Int {
            photo(j).root.performClick()
            // The apply screen is started for a result, so its intent is read from the activity's
            // shadow, not the application's.
            val intent = shadowOf(act).nextStartedActivityForResult.intent
            assertEquals(ApplyBatteryActivity::class.java.name, intent.component!!.className)
            return (intent.getSerializableExtra("KEY_INTENT_PHOTO_MODEL") as PhotoModel).id
        }
        assertEquals(1, open(0))
        assertEquals(listOf("Home_Template_Free"), events)
        assertEquals(3, open(2))
        assertEquals("Home_Template_Premium", events.last())
        // commit() saves synchronously. Unlocking id 3 and rebinding hides its badge, and later
        // opens of that theme are logged as free.
        prefs.PrefsStore.get(app).edit().putStringSet("DATA_PREMIUM", setOf("3")).commit()
        b.rvCategories.adapter!!.notifyDataSetChanged()
        idle(100)
        assertEquals(View.GONE, photo(2).tvPremium.visibility)
        assertEquals(3, open(2))
        assertEquals("Home_Template_Free", events.last())
    }

    @Test
    fun withoutOverlayPermissionTheDialogLeadsToThePermissionScreen() {
        start()
        // Without overlay permission, the premium tile opens a dialog and starts nothing yet.
        photo(2).root.performClick()
        val dialog = ShadowDialog.getLatestDialog() as PermissionOverlayDialog
        assertNull(shadowOf(app).peekNextStartedActivity())
        // OK leads to PermissionActivity and closes the dialog. Only the tile's own click event is
        // logged.
        dialog.binding.okButton.performClick()
        assertEquals(PermissionActivity::class.java.name, next().component!!.className)
        assertFalse(dialog.isShowing)
        assertEquals(listOf("Home_Template_Premium"), events)
    }

    @Test
    fun pickedVideoOpensTheApplyScreen() {
        // With READ_MEDIA_VIDEO granted up front, the button goes straight to the chooser.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        start()
        b.btnPickVideo.performClick()
        val chooser = next()
        assertEquals("video/*", (chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java))!!.type)
        shadowOf(act).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File("/sdcard/my.mp4"))))
        idle()
        assertEquals("/sdcard/my.mp4", next().getStringExtra("KEY_PATH_VIDEO_LOCAL"))
    }

    @Test
    fun deniedMediaPermissionOffersTheAppSettings() {
        start()
        b.btnPickVideo.performClick()
        val request = shadowOf(act).lastRequestedPermission
        // Every permission is answered -1, PackageManager.PERMISSION_DENIED, which brings up the
        // media dialog.
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 })
        idle()
        val dialog = ShadowDialog.getLatestDialog() as PermissionMediaDialog
        dialog.binding.tvSettings.performClick()
        val intent = next()
        // The dialog's settings button opens this app's system details page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:" + app.packageName, intent.dataString)
    }

    @Test
    fun giftAndNoAdsBannerOpenThePurchaseScreen() {
        start()
        b.imgAnimGift.performClick()
        b.viewIap.performClick()
        // Both clicks start a purchase screen with EXTRA_VIP_HOME set.
        repeat(2) {
            val started = shadowOf(act).nextStartedActivityForResult.intent
            assertEquals(IapActivity::class.java.name, started.component!!.className)
            assertTrue(started.getBooleanExtra("EXTRA_VIP_HOME", false))
        }
        // Each button logs its own event, in click order.
        assertEquals(listOf("Home_Click_IAP", "Home_Click_Noads"), events)
    }

    @Test
    fun noNetworkDialogShowsWhileOffline() {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val cm = shadowOf(manager)
        val online = manager.activeNetworkInfo
        // Starting with a disconnected Wi-Fi info makes the tab see no connection and show the
        // dialog.
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        start()
        val dialog = ShadowDialog.getLatestDialog() as NoNetworkDialog
        assertTrue(dialog.isShowing)
        // Restoring the old info and firing onAvailable on every registered callback, as a
        // reconnect would, closes the dialog.
        cm.setActiveNetworkInfo(online)
        cm.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun adSlotOnlyWithNativeListAdsForNonPremiumAndItsShimmerHidesOnNoFill() {
        // Points AdManager at the remote config and turns native_list_new on, so the first row
        // gets an ad slot.
        adconfig.AdManager.remoteConfig = FirebaseRemoteConfig.getInstance()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(adconfig.AdManager.defaults + ("native_list_new" to true))
        start()
        // With ads on, position 5 of the first row is an ad cell.
        val ad = cell(0, 5) as ItemAdsBinding
        idle(100)
        // No ad fills under test, so within 100 ms the shimmer is hidden.
        assertEquals(View.GONE, ad.shimmerAds.root.visibility)
        BillingManager.getInstance().isPurchased = true
        // Bound after the purchase, before the reload, an ad cell loads nothing and hides its shimmer.
        val late = DataBindingUtil.inflate<ItemAdsBinding>(act.layoutInflater, R.layout.item_ads, null, false)
        (b.rvCategories.adapter as CategoryAdapterDelegate).onAdsLoaded!!.invoke(late.frAds, late.shimmerAds.root, "ocean")
        assertEquals(View.GONE, late.shimmerAds.root.visibility)
        // After the refresh the banner disappears, position 5 holds a theme again, and premium
        // badges drop.
        refresh(b.swipeRefresh)
        waitFor { b.viewIap.visibility == View.GONE }
        idle(100)
        assertTrue(cell(0, 5) is ItemPhotoInListBinding)
        assertEquals(View.GONE, photo(2).tvPremium.visibility)
    }
}
