/*
 * Defines a WorkManager job that calls AppHelper.startBatteryService on each run and reports
 * success, plus a helper that enqueues it. The job is registered as unique periodic work named
 * "periodic" with empty constraints. It therefore runs about every 15 minutes, the shortest period
 * WorkManager allows, whatever the device state.
 */
package com.tools.animation.batterycharging.chargingeffect.service

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import app.util.AppHelper

import java.util.concurrent.TimeUnit

/**
 * Periodic worker that starts the battery service again.
 */
class ServiceWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        // Runs on a background thread supplied by WorkManager.
        AppHelper.startBatteryService(appContext)
        return Result.success()
    }

    object PeriodicWorkScheduler {
        fun enqueuePeriodic(context: Context) {
            val request = PeriodicWorkRequest.Builder(ServiceWorker::class.java, 15, TimeUnit.MINUTES)
                .setConstraints(Constraints.Builder().build())
                .addTag("periodic")
                .build()
            // REPLACE cancels any pending work with this name and enqueues the new request, so
            // each call restarts the period from now.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "periodic",
                ExistingPeriodicWorkPolicy.REPLACE,
                request
            )
        }
    }
}
