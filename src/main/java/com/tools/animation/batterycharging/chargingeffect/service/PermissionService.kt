/*
 * Keeps a background poll running. onCreate schedules PermissionCheckTask on a Timer with no
 * initial delay and then every 200 ms, and onDestroy cancels it. On Android 8 and later, onCreate
 * and every onStartCommand post SDraw.getInstance(this).createDraw() to the main thread.
 * START_STICKY asks the system to recreate the service after its process is killed.
 */
package com.tools.animation.batterycharging.chargingeffect.service

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import java.util.Timer

import permission.PermissionCheckTask

class PermissionService : Service() {
    private var timer: Timer? = null
    private val pollIntervalMs = 200L

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        stopSelf()
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Handler(Looper.getMainLooper()).post { SDraw.getInstance(this).createDraw() }
        }
        // The Timer runs the task on its own background thread, not the main thread.
        timer = Timer("timer_permission").also { timer -> timer.schedule(PermissionCheckTask(this), DEFAULT_VALUE.toLong(), pollIntervalMs) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Handler(Looper.getMainLooper()).post { SDraw.getInstance(this).createDraw() }
        }
        return START_STICKY
    }
}
