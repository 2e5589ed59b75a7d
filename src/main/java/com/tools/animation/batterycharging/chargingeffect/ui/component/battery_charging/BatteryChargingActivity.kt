/*
 * Plays the saved theme video on loop under live clock, date and battery text, then closes on a
 * timer or a disconnect broadcast. One main-looper handler drives both the once-a-second ticker
 * and the close timer, and onDestroy clears both. The player and the receiver exist only after
 * initView passes its file check.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.battery_charging

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.databinding.ActivityBatteryChargingBinding
import base.BaseActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.tools.animation.batterycharging.chargingeffect.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shown when power is connected: the applied theme loops with the clock, date and battery level
 * in its colour. It closes after the chosen duration (time_delay ms, 15 s by default) or when
 * power is disconnected, and at once when no theme is applied.
 */
@Suppress("DEPRECATION")
class BatteryChargingActivity : BaseActivity<ActivityBatteryChargingBinding>() {
    private val handler = Handler(Looper.getMainLooper())
    private var player: ExoPlayer? = null
    private val close = Runnable { finish() }
    /**
     * Reposts itself every 1000 ms, so the text refreshes each second until its callbacks are
     * removed.
     */
    private val ticker = object : Runnable {
        override fun run() {
            val now = Date()
            binding.tvTime.text = SimpleDateFormat("HH:mm", Locale.ENGLISH).format(now)
            binding.tvDate.text = SimpleDateFormat("EEEE, dd'th' yyyy", Locale.ENGLISH).format(now)
            val battery = getSystemService(BATTERY_SERVICE) as BatteryManager
            // Capacity comes as a whole percent, e.g. 57 shows "57%".
            binding.tvPercent.text = "${battery.getLongProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toInt()}%"
            handler.postDelayed(this, 1000)
        }
    }
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_battery_charging

    override fun initView() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val path = preferences.getString("KEY_PATH_VIDEO", "")!!
        // No path, or a deleted file, ends the screen before any player, timer or receiver is set
        // up.
        if (path.isEmpty() || !File(path).exists()) {
            finish()
            return
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The stored value has no '#'; the default FFFFFF gives white text.
        val color = Color.parseColor("#" + preferences.getString("KEY_COLOR", "FFFFFF"))
        listOf(binding.tvTime, binding.tvDate, binding.tvPercent).forEach { it.setTextColor(color) }
        // Only the exact value ZOOM crops to fill; any other stored value fits the whole video.
        binding.playerView.resizeMode = if (preferences.getString("KEY_RESIZE", "ZOOM") == "ZOOM")
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM else AspectRatioFrameLayout.RESIZE_MODE_FIT
        player = ExoPlayer.Builder(this).build().also {
            binding.playerView.player = it
            it.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(path))))
            it.repeatMode = Player.REPEAT_MODE_ONE
            it.prepare()
            it.play()
        }
        handler.post(ticker)
        // For example, a stored 30000 closes the screen after 30 s; with nothing stored it is 15
        // s.
        handler.postDelayed(close, preferences.getLong("time_delay", 15_000))
        // Registered as not exported, so only broadcasts from this app or the system reach it. Any
        // such broadcast finishes the screen.
        ContextCompat.registerReceiver(
            this, receiver, IntentFilter("ACTION_DISCONNECTED_CHARGING"), ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        // Passing null removes every pending callback, both close and the self-reposting ticker,
        // so neither runs after destroy.
        handler.removeCallbacksAndMessages(null)
        // player is set only on the path that registers the receiver, so it shows whether there is
        // a receiver to unregister.
        if (player != null) unregisterReceiver(receiver)
        player?.release()
        super.onDestroy()
    }
}
