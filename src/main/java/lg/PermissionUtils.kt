package lg

import android.content.Context
import pub.devrel.easypermissions.EasyPermissions

/** EasyPermissions' permission checks and result dispatch. */
object PermissionUtils {
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        EasyPermissions.hasPermissions(context, *permissions)

    fun handlePermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray, receiver: Any) =
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receiver)
}
