/*
 * Each run checks the overlay permission. On the first run that sees it granted, the task starts
 * PermissionActivity from the service. cancel() then stops later scheduled runs from starting the
 * screen again.
 */
package permission

import android.content.Intent
import android.provider.Settings
import com.tools.animation.batterycharging.chargingeffect.service.PermissionService
import com.tools.animation.batterycharging.chargingeffect.ui.component.permision.PermissionActivity
import java.util.TimerTask

/** Polls for the overlay permission; once granted, brings the waiting permission screen back on top (it then gets the settings result) and stops. */
class PermissionCheckTask(private val service: PermissionService) : TimerTask() {
    override fun run() {
        if (Settings.canDrawOverlays(service)) {
            // NEW_TASK is required to start an activity from a service context. CLEAR_TOP with
            // SINGLE_TOP reuses the screen already in the task instead of stacking a second copy.
            service.startActivity(
                Intent(service, PermissionActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
            cancel()
        }
    }
}
