/*
 * Handles three system broadcasts the same way and ignores any other action. Each one calls
 * AppHelper.startBatteryService and re-enqueues the periodic worker, which restarts that worker's
 * schedule.
 */
package com.tools.animation.batterycharging.chargingeffect.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import app.util.AppHelper

/**
 * On boot or app update, starts the battery service and schedules the periodic [ServiceWorker].
 */
class RestServiceReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.d("RestServiceReceiver", "onReceive: ${intent.action}")
        when (intent.action) {
            // LOCKED_BOOT_COMPLETED arrives before the user first unlocks the device,
            // BOOT_COMPLETED arrives after unlock, and MY_PACKAGE_REPLACED arrives after this app
            // is updated.
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_LOCKED_BOOT_COMPLETED,
            Intent.ACTION_MY_PACKAGE_REPLACED
                -> {
                AppHelper.startBatteryService(context)
                ServiceWorker.PeriodicWorkScheduler.enqueuePeriodic(context)
            }
        }
    }
}
