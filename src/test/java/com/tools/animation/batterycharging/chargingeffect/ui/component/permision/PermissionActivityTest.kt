/*
 * Covers PermissionActivity and PermissionService. On open the screen asks for POST_NOTIFICATIONS
 * with request code 111, showing a rationale dialog first when one is due, and starts
 * PermissionService once the permission is granted. Its yes button sends the user to the overlay
 * settings and no stops the service. The service keeps polling canDrawOverlays while the
 * permission is missing and brings the screen back once it is granted. startedService and
 * startedActivity pop the application's next started service or activity, or give null, so each
 * call consumes what it returns.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.permision

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.app.ActivityManager
import android.app.Service
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.tools.animation.batterycharging.chargingeffect.service.PermissionService
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import testsupport.AppTest

/** The permission screen (notification and overlay permission) and the service that polls meanwhile. */
class PermissionActivityTest : AppTest() {
    private val service = PermissionService::class.java.name

    /** Opened as the home screen's overlay dialog opens it. */
    private fun open(): PermissionActivity =
        Robolectric.buildActivity(PermissionActivity::class.java, Intent(app, PermissionActivity::class.java)).setup().get()

    private fun startedService() = shadowOf(app).nextStartedService?.component?.className

    private fun startedActivity() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun notificationPermissionIsAskedWithARationaleWhenDueAndItsGrantStartsTheService() {
        val screen = open()
        // With no rationale due, the first open asks directly, and no service starts before the
        // permission is granted.
        assertEquals(111, shadowOf(screen).lastRequestedPermission.requestCode)
        assertEquals(listOf(POST_NOTIFICATIONS), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        assertNull(startedService())
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        screen.onRequestPermissionsResult(111, arrayOf(POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(service, startedService())
        open()
        // Once the permission is granted, every open starts the service again without asking.
        assertEquals(service, startedService())

        shadowOf(app).denyPermissions(POST_NOTIFICATIONS)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(POST_NOTIFICATIONS, true)
        val asked = open()
        // With the permission denied and a rationale due, opening shows the dialog instead of
        // asking.
        idle()
        assertNull(shadowOf(asked).lastRequestedPermission)
        val rationale = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(rationale.isShowing)
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button leads to the same request with code 111, issued only after the
        // dialog's click has been processed.
        idle(100)
        assertEquals(111, shadowOf(asked).lastRequestedPermission.requestCode)
    }

    @Test
    fun yesOpensOverlaySettingsThenMainOnceGrantedAndNoStopsTheService() {
        val screen = open()
        // Round 0 leaves the overlay permission denied and round 1 grants it. The result code is
        // RESULT_CANCELED in both rounds, so the screen decides by checking canDrawOverlays
        // itself: main is started and the screen finishes only when the permission is granted.
        repeat(2) { granted ->
            screen.mBinding.yesButton.performClick()
            val settings = shadowOf(screen).nextStartedActivityForResult.intent
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION to "package:${app.packageName}", settings.action to settings.dataString)
            ShadowSettings.setCanDrawOverlays(granted == 1)
            shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null)
            assertEquals(if (granted == 1) MainActivity::class.java.name else null, startedActivity())
            assertEquals(granted == 1, screen.isFinishing)
        }
        val again = open()
        // With the permission already granted, yes goes straight to main without the settings
        // screen.
        again.mBinding.yesButton.performClick()
        assertEquals(MainActivity::class.java.name, startedActivity())

        val running = ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, this@PermissionActivityTest.service) }
        // The service is reported as running so that no has a service to stop; no then finishes
        // the screen.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        val declined = open()
        declined.mBinding.noButton.performClick()
        assertEquals(service, shadowOf(app).nextStoppedService.component!!.className)
        assertTrue(declined.isFinishing)
    }

    @Test
    fun serviceDrawsAndPollsUntilOverlayPermissionBringsTheScreenBack() {
        val controller = Robolectric.buildService(PermissionService::class.java).create()
        // Create adds no overlay window, and while the permission is missing nothing is started
        // for 300 ms of real time.
        assertEquals(Service.START_STICKY, controller.get().onStartCommand(null, 0, 1))
        idle()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        assertTrue(windows.views.isEmpty())
        Thread.sleep(300)
        assertNull(startedActivity())
        ShadowSettings.setCanDrawOverlays(true)
        // After the grant, the poll starts PermissionActivity with FLAG_ACTIVITY_SINGLE_TOP
        // exactly once; nothing more follows in the next 300 ms.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val back = shadowOf(app).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, back.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, back.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP)
        Thread.sleep(300)
        assertNull(startedActivity())
        // A second start command, with the permission granted, adds one overlay view.
        controller.startCommand(0, 2)
        idle()
        assertEquals(1, windows.views.size)
        controller.destroy()
    }
}
