/*
 * Shows the device's maker and model, and through the help dialog leads to this app's system
 * settings page; back just finishes.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.device

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.databinding.ActivityDeviceBinding
import app.dialog.HelpXiaomiDialog
import base.BaseActivity
import com.tools.animation.batterycharging.chargingeffect.R

/**
 * This device, and help to let the app start on its own: some makers stop background apps, so
 * the help dialog leads to this app's system settings.
 */
class DeviceActivity : BaseActivity<ActivityDeviceBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_device

    override fun initView() {
        // Both values come from Build and are joined by one space.
        binding.tvDeviceName.text = "${Build.MANUFACTURER} ${Build.MODEL}"
    }

    override fun setClickListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvAutoStart.setOnClickListener {
            HelpXiaomiDialog(this) {
                // The package: URI picks this app's own details page rather than a general app
                // list.
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
            }.show()
        }
    }
}
