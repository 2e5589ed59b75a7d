/*
 * Starts BatteryService when the settings switch turns on and calls stopServiceIfRunning for it
 * when the switch turns off.
 */
package app.settings

import android.widget.CompoundButton
import app.util.AppHelper
import com.tools.animation.batterycharging.chargingeffect.service.BatteryService

/** The settings switch starts the charging service, or stops it. */
class ServiceToggleListener(private val fragment: SettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // requireContext throws IllegalStateException if the fragment is detached when the switch
        // changes.
        val context = fragment.requireContext()
        if (isChecked) AppHelper.startBatteryService(context)
        else AppHelper.stopServiceIfRunning(context, BatteryService::class.java)
    }
}
