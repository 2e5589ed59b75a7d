package ng

import android.app.Activity
import pub.devrel.easypermissions.helper.PermissionHelper
import qg.PermissionRequest

/** EasyPermissions' rationale dialog; its positive button asks for the permissions. */
class RationaleDialog(private val activity: Activity, private val request: PermissionRequest) {
    fun show() = PermissionHelper.newInstance(activity).showRequestPermissionRationale(
        request.rationale, request.positiveButtonText, request.negativeButtonText, -1,
        request.requestCode, *request.permissions
    )
}
