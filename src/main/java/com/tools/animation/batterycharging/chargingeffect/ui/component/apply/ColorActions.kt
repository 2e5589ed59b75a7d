/*
 * Callbacks for the apply screen's colour picker, writing straight into the activity's colorHex
 * and binding.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.apply

import android.graphics.Color
import android.view.View

/** A picked colour becomes the theme's text colour: clock, date and percentage. */
class ColorSelectAction(private val activity: ApplyBatteryActivity) : (String) -> Unit {
    override fun invoke(hex: String) {
        activity.colorHex = hex
        // hex arrives without '#', e.g. "FF0000" becomes "#FF0000"; parseColor throws unless six
        // or eight hex digits follow.
        val color = Color.parseColor("#$hex")
        activity.binding.timeText.setTextColor(color)
        activity.binding.dateText.setTextColor(color)
        activity.binding.tvPercent.setTextColor(color)
    }
}

/** Closing the picker brings the Apply button back. */
class ColorDismissAction(private val activity: ApplyBatteryActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.tvApply.visibility = View.VISIBLE
    }
}
