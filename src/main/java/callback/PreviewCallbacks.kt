/*
 * Both helpers work directly on the preview activity's fields. The runnable loops through its
 * batteryHandler until it is removed from it, and the listener only ever dismisses its
 * loadingDialog.
 */
package callback

import android.os.BatteryManager
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.tools.animation.batterycharging.chargingeffect.ui.component.preview.PreviewActivity

/** Shows the battery level on the preview and runs again a second later. */
class BatteryRunnable(private val batteryManager: BatteryManager, private val activity: PreviewActivity) : Runnable {
    override fun run() {
        // The capacity property is a percentage, so a reading of 57 shows as 57%.
        activity.mBinding.tvBattery.text = "${batteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toInt()}%"
        activity.batteryHandler.postDelayed(this, 1000)
    }
}

/** The preview's loading dialog goes once the video is ready or fails. */
class PlaybackListener(private val activity: PreviewActivity) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Buffering and ended states leave the dialog as it is.
        if (playbackState == Player.STATE_READY) activity.loadingDialog?.dismiss()
    }

    override fun onPlayerError(error: PlaybackException) {
        activity.loadingDialog?.dismiss()
    }
}
