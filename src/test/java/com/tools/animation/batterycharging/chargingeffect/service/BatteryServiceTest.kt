package com.tools.animation.batterycharging.chargingeffect.service

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.BatteryManager
import android.preference.PreferenceManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.util.AppHelper
import com.tools.animation.batterycharging.chargingeffect.app.GlobalApp
import com.tools.animation.batterycharging.chargingeffect.ui.component.battery_charging.BatteryChargingActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.splash.SplashActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest
import java.io.File

class BatteryServiceTest : AppTest() {
    private val notifications get() = app.getSystemService(NotificationManager::class.java)

    /** The service as the app starts it: AppHelper's start intent, created and started. */
    private fun startService(): BatteryService {
        AppHelper.startBatteryService(app)
        val intent = shadowOf(app).nextStartedService
        return Robolectric.buildService(BatteryService::class.java, intent).create().startCommand(0, 1).get()
    }

    private fun tapTarget(n: Notification) = shadowOf(n.contentIntent).savedIntent

    private fun battery(level: Int) {
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100))
        idle()
    }

    @Test
    fun startShowsTheStandingNotificationInTheForeground() {
        val service = shadowOf(startService())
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
        battery(50)
        battery(30)
        assertEquals(111, service.lastForegroundNotificationId)
        assertEquals("OpenApp_Notify_LowBattery", tapTarget(service.lastForegroundNotification).getStringExtra("KEY_INTENT_NOTIFICATION"))
        notifications.cancelAll()
        battery(30)
        assertTrue(notifications.activeNotifications.isEmpty())
        battery(29)
        battery(30)
        assertEquals(111, notifications.activeNotifications.single().id)
        battery(15)
        assertEquals(112, service.lastForegroundNotificationId)
        assertEquals(app.getString(com.tools.animation.batterycharging.chargingeffect.R.string.notification_when_battery_15_percent),
            service.lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE))
    }
}
