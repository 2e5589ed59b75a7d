/*
 * Bound to one screen and one theme; the theme travels as a Serializable extra under
 * KEY_INTENT_PHOTO_MODEL, the same key DownloadedFragment uses.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.see_more

import android.content.Intent
import app.callbacks.AdCallback
import com.tools.animation.batterycharging.chargingeffect.models.PhotoModel
import com.tools.animation.batterycharging.chargingeffect.ui.component.apply.ApplyBatteryActivity

/** After the interstitial, the chosen theme opens on the apply screen. */
class ApplyAdCallback(private val activity: SeeMoreActivity, private val photo: PhotoModel) : AdCallback() {
    override fun onNextAction() {
        activity.startActivity(Intent(activity, ApplyBatteryActivity::class.java).putExtra("KEY_INTENT_PHOTO_MODEL", photo))
    }
}
