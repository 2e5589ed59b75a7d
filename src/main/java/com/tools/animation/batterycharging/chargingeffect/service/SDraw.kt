/*
 * Keeps one tiny overlay view for the whole process, built from the application context so the
 * singleton holds no activity.
 */
package com.tools.animation.batterycharging.chargingeffect.service

import android.content.Context
import android.graphics.PixelFormat
import android.provider.Settings
import android.view.View
import android.view.WindowManager

/**
 * The app's overlay: a one-pixel, untouchable view drawn over other apps while the permission
 * screen waits. It is added once, and only when overlay permission is held.
 */
class SDraw private constructor(private val context: Context) {
    private var view: View? = null

    fun createDraw() {
        // Returns early when a view is already added, so at most one ever exists, or when overlay
        // permission is missing.
        if (view != null || !Settings.canDrawOverlays(context)) return
        // The view is 1×1 px. Not focusable, so key input stays with the app below, and not
        // touchable, so touches pass through.
        val params = WindowManager.LayoutParams(
            1, 1, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            PixelFormat.TRANSLUCENT
        )
        view = View(context).also { (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(it, params) }
    }

    companion object {
        private var instance: SDraw? = null

        fun getInstance(context: Context): SDraw =
            instance ?: SDraw(context.applicationContext).also { instance = it }
    }
}
