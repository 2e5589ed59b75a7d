package g0

import android.app.Activity
import pub.devrel.easypermissions.helper.PermissionHelper as Helper

/** EasyPermissions' request helpers for an activity. */
object PermissionHelper {
    fun shouldShowRationale(activity: Activity, permission: String): Boolean =
        Helper.newInstance(activity).shouldShowRequestPermissionRationale(permission)

    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
        Helper.newInstance(activity).directRequestPermissions(requestCode, *permissions)
}
