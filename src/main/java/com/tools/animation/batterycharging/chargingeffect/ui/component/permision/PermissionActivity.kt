/*
 * Runs a permission screen that leads the user into MainActivity. When it opens, it may load a
 * native ad, depending on a remote-config flag and premium status. On Android 13 and later it also
 * asks for POST_NOTIFICATIONS through EasyPermissions. When that permission is already held,
 * granted later, or not needed on older versions, PermissionService is started if it is not
 * already running. The Yes button goes through the overlay settings screen to MainActivity, while
 * the No button and onDestroy stop PermissionService.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.permision

import android.Manifest
import android.app.ActivityManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.util.stopServiceIfRunning
import app.callbacks.NativeAdListener
import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.service.PermissionService
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.MainActivity
import adconfig.AdManager
import app.mediation.MediationManager
import app.databinding.PermissionBaseBinding
import billing.BillingManager
import app.base.BaseActivity
import extensions.hide
import extensions.setClickListener
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import pub.devrel.easypermissions.helper.PermissionHelper

class PermissionActivity : BaseActivity<PermissionBaseBinding>() {

    /**
     * Registered as a property initializer so it exists before the activity is started, as the
     * Activity Result API requires. The callback ignores the result code and re-checks
     * canDrawOverlays, so returning without granting leaves the user on this screen.
     */
    val overlayPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (Settings.canDrawOverlays(this)) {
                navigateTo(MainActivity::class.java, null)
                // finishAffinity closes this activity and the ones below it in the task, so Back
                // from MainActivity cannot return here.
                finishAffinity()
            }
        }

    override fun getLayoutId(): Int = R.layout.activity_permission

    override fun initData() {
        var isNativeEnabled = false
        try {
            // The flag is read only after AdManager is initialized, and any exception while
            // reading it counts as disabled, so a config failure never shows an ad.
            isNativeEnabled = if (AdManager.isInitialized) {
                AdManager.remoteConfig.getBoolean("native_permission_new")
            } else {
                false
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            isNativeEnabled = false
        }

        val isAdsEnabled = isNativeEnabled
        // Premium users never get the ad, whatever the flag says.
        val isNative = isAdsEnabled && !BillingManager.getInstance().isPremium
        if (isNative) {
            // Both listener callbacks hide the shimmer placeholder, so it disappears whether the
            // ad loads or fails, and stays until one of them fires.
            MediationManager.getInstance().loadNative(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                R.layout.layout_native_permission,
                mBinding.adsContainer,
                mBinding.shimmerAds.shimmerNativeLarge,
                object : NativeAdListener {
                    override fun onAdLoaded() {
                        mBinding.shimmerAds.shimmerNativeLarge.hide()
                    }

                    override fun onAdFailedToLoad() {
                        mBinding.shimmerAds.shimmerNativeLarge.hide()
                    }
                }
            )
        } else {
            // No ad is requested here, so the placeholder is hidden at once.
            mBinding.shimmerAds.shimmerNativeLarge.hide()
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request and start the service directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            if (!EasyPermissions.hasPermissions(this, *permission)) {
                val rationale = getString(R.string.txt_request_record_permission)
                val positiveButton = getString(android.R.string.ok)
                val negativeButton = getString(android.R.string.cancel)
                // The builder bundles the permission, rationale and button texts with request code
                // 111, which is later passed to EasyPermissions.onRequestPermissionsResult.
                val permissionRequest =
                    PermissionRequest.Builder(this, 111, *permission)
                        .setRationale(rationale)
                        .setPositiveButtonText(positiveButton)
                        .setNegativeButtonText(negativeButton)
                        .build()

                val permissionsToCheck = permissionRequest.perms
                val granted =
                    EasyPermissions.hasPermissions(this@PermissionActivity, *permissionsToCheck)
                val requestCode = permissionRequest.requestCode

                if (granted) {
                    EasyPermissions.onRequestPermissionsResult(
                        requestCode,
                        permissionsToCheck,
                        IntArray(permissionsToCheck.size) { PackageManager.PERMISSION_GRANTED },
                        this@PermissionActivity
                    )
                } else {
                    // The rationale dialog is shown first when any requested permission reports
                    // that a rationale should be shown; otherwise the system prompt appears
                    // directly.
                    val shouldShowRationale = permissionsToCheck.any { permission ->
                        PermissionHelper.newInstance(this@PermissionActivity).shouldShowRequestPermissionRationale(permission)
                    }
                    if (shouldShowRationale) {
                        // Shows the rationale dialog using the texts, theme and request code from
                        // the built request.
                        PermissionHelper.newInstance(this@PermissionActivity).showRequestPermissionRationale(
                            permissionRequest.rationale,
                            permissionRequest.positiveButtonText,
                            permissionRequest.negativeButtonText,
                            permissionRequest.theme,
                            requestCode,
                            *permissionsToCheck
                        )
                    } else {
                        // Opens the system permission prompt; the answer comes back through
                        // onRequestPermissionsResult below.
                        PermissionHelper.newInstance(this@PermissionActivity).directRequestPermissions(
                            requestCode,
                            *permissionsToCheck
                        )
                    }
                }
            } else {
                val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
                // Service class names are compared so a second startService is not issued when
                // PermissionService is already running; Integer.MAX_VALUE puts no cap on the list
                // size.
                val isRunning = manager.getRunningServices(Integer.MAX_VALUE).any {
                    PermissionService::class.java.name == it.service.className
                }

                if (!isRunning) {
                    val i = Intent(this@PermissionActivity, PermissionService::class.java)
                    startService(i)
                }
            }
        } else {
            val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val isRunning = manager.getRunningServices(Integer.MAX_VALUE).any {
                PermissionService::class.java.name == it.service.className
            }

            if (!isRunning) {
                val i = Intent(this@PermissionActivity, PermissionService::class.java)
                startService(i)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The service starts only once POST_NOTIFICATIONS is held. A denial goes to
        // EasyPermissions with the request code from initData.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            if (EasyPermissions.hasPermissions(this@PermissionActivity, *permission)) {
                val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
                val isRunning = manager.getRunningServices(Integer.MAX_VALUE).any {
                    PermissionService::class.java.name == it.service.className
                }

                if (!isRunning) {
                    val i = Intent(this@PermissionActivity, PermissionService::class.java)
                    startService(i)
                }
            } else {
                // The original request code and result arrays are passed on unchanged.
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
            }
        }
    }

    /**
     * Runs each time the screen returns to the foreground, so a premium status gained meanwhile
     * hides the placeholder; the ad container itself is not touched.
     */
    override fun onResume() {
        super.onResume()
        if (BillingManager.getInstance().isPremium) {
            mBinding.shimmerAds.shimmerNativeLarge.hide()
        }
    }

    override fun setupClickListeners() {
        // Declining stops the service and finishes only this activity, without opening
        // MainActivity.
        mBinding.noButton.setClickListener {
            this.stopServiceIfRunning(PermissionService::class.java)
            finish()
        }

        mBinding.yesButton.setClickListener {
            // canDrawOverlays exists only from API 23; below that the check is skipped and the
            // user goes straight to MainActivity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                // The package: URI opens the overlay settings page for this app rather than the
                // general list.
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                )
                overlayPermissionLauncher.launch(intent)
            } else {
                navigateTo(MainActivity::class.java, null)
                finishAffinity()
            }
        }
    }

    override fun onDestroy() {
        // Stopping here, before super, means the service does not outlive this screen, including
        // when it was closed by finishAffinity after navigating to MainActivity.
        this.stopServiceIfRunning(PermissionService::class.java)
        super.onDestroy()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
