/*
 * Runs as a started foreground service that listens for charging and battery broadcasts while it
 * is alive. onCreate registers one receiver and onDestroy unregisters it, so the receiver lives as
 * long as the service. onStartCommand posts the ongoing notification that keeps the service in the
 * foreground. On plug-in the receiver launches BatteryChargingActivity and forwards connect and
 * disconnect as the app's own broadcasts. It also raises a low-battery notification at exactly 30%
 * and 15%, with the shared LowBatteryFlags preventing repeats.
 */
package com.tools.animation.batterycharging.chargingeffect.service

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder

import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.app.GlobalApp
import com.tools.animation.batterycharging.chargingeffect.ui.component.battery_charging.BatteryChargingActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.splash.SplashActivity

import lowbattery.LowBatteryFlags

import timber.log.Timber

class BatteryService : Service() {

    /**
     * Binding is not supported; the service runs only when started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_POWER_CONNECTED)
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        // BATTERY_CHANGED is a sticky broadcast, so registering delivers the current battery state
        // right away, not only on the next change.
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        // BOOT_COMPLETED passes the filter, but the receiver has no branch for it, so such an
        // intent does nothing.
        filter.addAction(Intent.ACTION_BOOT_COMPLETED)
        registerReceiver(receiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    override fun onStartCommand(
        intent: Intent?, flags: Int, startId: Int
    ): Int {
        // Timber.tag applies only to the next log call on this thread.
        Timber.tag("SampleTag")
        Timber.d("onStartCommand: ")

        val notificationIntent = Intent(this, SplashActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        notificationIntent.putExtra("KEY_INTENT_NOTIFICATION", "OpenApp_Notify_Fixed")
        // From Android 12 a PendingIntent must declare its mutability explicitly, so FLAG_MUTABLE
        // or FLAG_IMMUTABLE is required there.
        val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Request code 0 and the same target activity make this match the PendingIntent in
        // createNotiLowBattery, because extras are ignored when matching. With
        // FLAG_UPDATE_CURRENT, whichever is created last sets the KEY_INTENT_NOTIFICATION extra
        // for both.
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, pendingFlags)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // setPriority only matters below Android 8; from 8 on, the channel importance set below
        // decides how the notice is shown.
        val builder = Notification.Builder(this)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.title_notification))
            .setContentText(getString(R.string.description_notification))
            .setPriority(Notification.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .setAutoCancel(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(
                "CHANNEL_ID", "CHANNEL_BATTERY_CHARGING_ANIMATION_V1", importance
            )
            notificationChannel.enableLights(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // Creating a channel whose ID already exists is allowed, and the system keeps the
            // importance that channel already has.
            notificationManager.createNotificationChannel(notificationChannel)
            builder.setChannelId("CHANNEL_ID")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // FOREGROUND_SERVICE_IMMEDIATE shows the notification at once instead of letting
                // the system defer it.
                builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE)
            }
        }

        // Must run soon after the service is started with startForegroundService, or the system
        // stops the app. 110 is this notification's id, and an id of 0 is not accepted.
        startForeground(110, builder.build())

        // Service will NOT be restarted if process is terminated.
        return START_NOT_STICKY
    }

    /**
     * Property initializers run before onCreate, so the receiver already exists when
     * registerReceiver is called.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            when (action) {
                Intent.ACTION_POWER_CONNECTED -> {
                    val openIntent = Intent(context, BatteryChargingActivity::class.java)
                    // Check running app processes
                    var isRunApp: Boolean
                    // On recent Android versions runningAppProcesses lists only the caller's own
                    // processes; the loop checks whether one of them carries the app's package
                    // name.
                    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val processes =
                        am.runningAppProcesses
                    isRunApp = false
                    if (processes != null) {
                        for (process in processes) {
                            if (process.processName == "com.tools.animation.batterycharging.chargingeffect") {
                                isRunApp = true
                                break
                            }
                        }
                    }
                    // In the foreground only NEW_TASK is added, which keeps the existing back
                    // stack; in every other case CLEAR_TASK also empties the app's task, so the
                    // charging screen starts in a fresh one.
                    if (isRunApp) {
                        if (GlobalApp.isAppInForeground) {
                            openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        } else {
                            openIntent.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            )
                        }
                    } else {
                        openIntent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                    }
                    // NEW_TASK is needed in every case because the start comes from a receiver
                    // context rather than an activity, and adding it again changes nothing.
                    openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    openIntent.putExtra("ACTION_CONNECTED_CHARGING", true)
                    // The broadcast carries only an action, so it reaches any receiver registered
                    // for that string.
                    val connectedIntent = Intent()
                    connectedIntent.action = "ACTION_CONNECTED_CHARGING"
                    context.sendBroadcast(connectedIntent)
                    context.startActivity(openIntent)
                }
                Intent.ACTION_POWER_DISCONNECTED -> {
                    val disconnectedIntent = Intent()
                    disconnectedIntent.action = "ACTION_DISCONNECTED_CHARGING"
                    context.sendBroadcast(disconnectedIntent)
                }
                Intent.ACTION_BATTERY_CHANGED -> {
                    // Both extras fall back to -1 when missing. Example: level 30 with scale 100
                    // gives 3000 / 100f = 30f, and level -1 with scale -1 gives 100f. A scale of 0
                    // gives Infinity or NaN instead of throwing, because the division is done in
                    // float.
                    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                    val batteryPct = level * 100 / scale.toFloat()
                    // Exact float equality means only readings that divide evenly hit 30 or 15:
                    // scale 100 does, but with scale 255 no level gives exactly 30. Any other
                    // reading re-arms both flags, so each later arrival at 30 or 15 notifies once,
                    // and repeated broadcasts at the same level do not.
                    if (batteryPct != 30f && batteryPct != 15f) {
                        LowBatteryFlags.notified30 = false
                        LowBatteryFlags.notified15 = false
                    }
                    if (batteryPct == 30f && !LowBatteryFlags.notified30) {
                        Timber.d("onReceive: battery 30")
                        // startForeground is used rather than NotificationManager.notify, so the
                        // notice is posted as the service's foreground notification under its own
                        // id: 111 here and 112 for 15%.
                        startForeground(
                            111, createNotiLowBattery(
                                context.getString(R.string.notification_when_battery_30_percent)
                            )
                        )
                        LowBatteryFlags.notified30 = true
                    }
                    if (batteryPct == 15f && !LowBatteryFlags.notified15) {
                        Timber.d("onReceive: battery 15")
                        startForeground(
                            112, createNotiLowBattery(
                                context.getString(R.string.notification_when_battery_15_percent)
                            )
                        )
                        LowBatteryFlags.notified15 = true
                    }
                }
            }
        }
    }

    /**
     * Builds the same kind of notification as onStartCommand, with the given text as title and no
     * body, and a tap that opens SplashActivity with the extra OpenApp_Notify_LowBattery. It only
     * builds the notification; the caller posts it.
     */
    fun createNotiLowBattery(title: String): Notification {
        val notificationIntent = Intent(this, SplashActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        notificationIntent.putExtra("KEY_INTENT_NOTIFICATION", "OpenApp_Notify_LowBattery")
        val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, pendingFlags)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = Notification.Builder(this)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setPriority(Notification.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .setAutoCancel(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(
                "CHANNEL_ID", "CHANNEL_BATTERY_CHARGING_ANIMATION_V1", importance
            )
            notificationChannel.enableLights(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(notificationChannel)
            builder.setChannelId("CHANNEL_ID")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE)
            }
        }
        return builder.build()
    }
}
