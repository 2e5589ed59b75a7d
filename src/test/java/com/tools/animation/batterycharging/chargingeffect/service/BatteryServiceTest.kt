/*
 * Exercises the battery service end to end on top of AppTest. The service is started the way the
 * app starts it. Then broadcasts for battery level, power connection and boot are sent, and their
 * effects are read from the shadow application, the notification manager and WorkManager. The
 * low-battery test depends on order, because a threshold notifies again only after the level has
 * left it and come back. The charging-screen helper writes a theme file and preferences first,
 * then builds the activity from the intent the service started.
 */
package com.tools.animation.batterycharging.chargingeffect.service

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.BatteryManager
import android.preference.PreferenceManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.WorkManager
import app.util.AppHelper
import com.tools.animation.batterycharging.chargingeffect.app.GlobalApp
import com.tools.animation.batterycharging.chargingeffect.ui.component.battery_charging.BatteryChargingActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.splash.SplashActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testsupport.AppTest
import java.io.File
import kotlin.concurrent.thread

class BatteryServiceTest : AppTest() {
    /**
     * This is a getter, so each use fetches the system service afresh.
     */
    private val notifications get() = app.getSystemService(NotificationManager::class.java)

    /** The service as the app starts it: AppHelper's start intent, created and started. */
    private fun startService(): BatteryService {
        AppHelper.startBatteryService(app)
        // The start intent is taken from the shadow's queue, so the built service receives exactly
        // what AppHelper sent.
        val intent = shadowOf(app).nextStartedService
        // create runs before startCommand, as the system would, with flags 0 and start id 1.
        return Robolectric.buildService(BatteryService::class.java, intent).create().startCommand(0, 1).get()
    }

    /**
     * The notification's tap intent, read back through the PendingIntent shadow.
     */
    private fun tapTarget(n: Notification) = shadowOf(n.contentIntent).savedIntent

    private fun battery(level: Int) {
        // The scale is fixed at 100, so the level is directly the percentage.
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100))
        idle()
    }

    @Test
    fun startShowsTheStandingNotificationInTheForeground() {
        val service = shadowOf(startService())
        // 110 is the standing notification's id; the 30% and 15% alerts below use 111 and 112.
        assertEquals(110, service.lastForegroundNotificationId)
        val n = service.lastForegroundNotification
        assertEquals("CHANNEL_ID", n.channelId)
        assertNotNull(notifications.getNotificationChannel("CHANNEL_ID"))
        assertEquals(ComponentName(app, SplashActivity::class.java), tapTarget(n).component)
        assertEquals("OpenApp_Notify_Fixed", tapTarget(n).getStringExtra("KEY_INTENT_NOTIFICATION"))
    }

    @Test
    fun lowBatteryNotifiesOnceAtEachVisitOf30And15() {
        val service = shadowOf(startService())
        // Starting above both thresholds makes reaching 30 a fresh visit.
        battery(50)
        battery(30)
        assertEquals(111, service.lastForegroundNotificationId)
        assertEquals("OpenApp_Notify_LowBattery", tapTarget(service.lastForegroundNotification).getStringExtra("KEY_INTENT_NOTIFICATION"))
        // Cancelling first means the next checks see only new notifications.
        notifications.cancelAll()
        // Staying at 30 does not repeat the alert.
        battery(30)
        assertTrue(notifications.activeNotifications.isEmpty())
        // Dropping to 29 and returning to 30 rearms it, so 111 is posted once more.
        battery(29)
        battery(30)
        assertEquals(111, notifications.activeNotifications.single().id)
        // Reaching 15 posts a separate alert, whose title is the 15% string.
        battery(15)
        assertEquals(112, service.lastForegroundNotificationId)
        assertEquals(app.getString(com.tools.animation.batterycharging.chargingeffect.R.string.notification_when_battery_15_percent),
            service.lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE))
    }

    /** Plugs power in with the service running; returns the charging screen the service starts. */
    private fun plugIn(): Intent {
        startService()
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        idle()
        // nextStartedActivity removes the intent from the queue, so each call to plugIn reads a
        // new one.
        return shadowOf(app).nextStartedActivity
    }

    /** The charging screen as power-on opens it, with a theme applied unless noTheme. */
    private fun chargingScreen(noTheme: Boolean = false): BatteryChargingActivity {
        // Frames run as they are posted: with paused frames this screen's layout barrier waited
        // for a vsync that never came, stalling the main looper.
        ShadowChoreographer.setPaused(false)
        // This file is the theme video. The test later compares the player's media URI against it.
        val video = File(app.filesDir, "1.mp4").apply { writeBytes(ByteArray(8)) }
        if (!noTheme) PreferenceManager.getDefaultSharedPreferences(app).edit().putString("KEY_PATH_VIDEO", video.path)
            .putString("KEY_COLOR", "FF0000").putLong("time_delay", 7000).apply()
        // setup runs the activity's lifecycle up to resumed, using the intent the service started.
        return Robolectric.buildActivity(BatteryChargingActivity::class.java, plugIn()).setup().get()
    }

    @Test
    fun powerConnectedBroadcastsAndOpensTheChargingScreen() {
        val intent = plugIn()
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "ACTION_CONNECTED_CHARGING" })
        assertEquals(BatteryChargingActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("ACTION_CONNECTED_CHARGING", false))
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK
        // With the app not in the foreground, the screen opens in a new, cleared task.
        assertEquals(newTask or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
        // The app's own process in the foreground keeps its task.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(
            listOf(ActivityManager.RunningAppProcessInfo(app.packageName, 1, null)))
        // Both the process list and GlobalApp's flag are set, so the foreground path is taken.
        GlobalApp.isAppInForeground = true
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        idle()
        // Only NEW_TASK remains, so the existing task is kept.
        assertEquals(newTask, shadowOf(app).nextStartedActivity.flags)
    }

    @Test
    fun chargingScreenPlaysTheThemeInItsColourAndClosesAfterTheDuration() {
        val activity = chargingScreen()
        assertEquals(Uri.fromFile(File(app.filesDir, "1.mp4")), activity.binding.playerView.player!!.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(activity.binding.tvTime.text.contains(":"))
        assertTrue(activity.binding.tvDate.text.isNotEmpty())
        assertTrue(activity.binding.tvPercent.text.endsWith("%"))
        assertEquals(0xFFFF0000.toInt(), activity.binding.tvPercent.currentTextColor)
        // 6000 of the 7000 ms delay have passed, so the screen must still be open.
        idle(6000)
        assertFalse(activity.isFinishing)
        idle(2000)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun chargingScreenClosesOnUnplugAndAtOnceWithoutTheme() {
        // With no theme saved, the screen is already finishing right after setup.
        assertTrue(chargingScreen(noTheme = true).isFinishing)
        val activity = chargingScreen()
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bootStartsTheServiceUnlessRunningAndSchedulesThePeriodicWorkerThatStartsItAgain() {
        val activityManager = shadowOf(app.getSystemService(ActivityManager::class.java))
        // Listing the service as running makes the boot broadcast skip starting it.
        activityManager.setServices(listOf(ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, BatteryService::class.java) }))
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        assertNull(shadowOf(app).nextStartedService)
        activityManager.setServices(emptyList())
        // Once the running list is empty, each of the three actions starts the service.
        for (action in listOf(Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_LOCKED_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED)) {
            app.sendBroadcast(Intent(action))
            idle()
            assertEquals(BatteryService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        }
        // REPLACE leaves one periodic request; the worker's run starts the service once more.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("periodic").get().single()
        assertTrue(work.tags.contains(ServiceWorker::class.java.name))
        val specs = (WorkManager.getInstance(app) as WorkManagerImpl).workDatabase.workSpecDao()
        var interval = 0L
        // The lookup runs on a separate thread, and join waits for it, so interval is set before
        // the assertion.
        thread { interval = specs.getWorkSpec(work.id.toString())!!.intervalDuration }.join()
        // The expected interval is 15 minutes in milliseconds, WorkManager's minimum periodic
        // interval.
        assertEquals(15 * 60_000L, interval)
        // The worker's run does not happen synchronously, so the test waits until a new service
        // start appears.
        waitFor { shadowOf(app).nextStartedService != null }
    }
}
