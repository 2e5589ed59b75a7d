/*
 * Handles the home pick-video tap by checking the media permissions that apply to the running
 * Android version.
 */
package app.ui.charging

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat

/** Home's pick-video button: opens the picker once media access is held, else asks for it (1010). */
class ClickAction(private val fragment: HomeFragment) : View.OnClickListener {
    @Suppress("DEPRECATION")
    override fun onClick(view: View) {
        // Android 13 and later need only READ_MEDIA_VIDEO; older versions need both external
        // storage permissions.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // Every permission in the array must be granted; if even one is missing, the whole array
        // is requested again, and the answer reaches the fragment's onRequestPermissionsResult.
        if (permissions.all { ContextCompat.checkSelfPermission(fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
            fragment.openVideoPicker()
        } else {
            fragment.requestPermissions(permissions, 1010)
        }
    }
}
