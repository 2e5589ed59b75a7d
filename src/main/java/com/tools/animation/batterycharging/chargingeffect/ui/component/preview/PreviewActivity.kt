/*
 * Shows a full-screen preview of a charging animation: a looping video taken from preferences,
 * with time, date and battery text tinted by a stored color. initView tints the text, starts a
 * clock that ticks once per second on the main thread, builds an ExoPlayer for the stored video
 * path and posts a BatteryRunnable to batteryHandler. The close, home and back actions leave the
 * screen, and onDestroy stops the clock and releases the player.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.preview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import androidx.core.os.bundleOf
import base.BaseActivity
import callback.BatteryRunnable
import callback.PlaybackListener
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.app.GlobalApp
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.MainActivity
import config.AppConfig
import app.databinding.PlayerScreenBaseBinding
import app.dialog.LoadingDialog
import extensions.setClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PreviewActivity : BaseActivity<PlayerScreenBaseBinding>() {

    private var player: ExoPlayer? = null
    private var clockTicker: Runnable? = null
    var loadingDialog: LoadingDialog? = null

    /**
     * Replaced by a new main-looper Handler in initView just before the battery runnable is posted
     * to it.
     */
    var batteryHandler: Handler = Handler(Looper.getMainLooper())
    private val clockHandler = Handler(Looper.getMainLooper())

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getLayoutId(): Int =
        R.layout.activity_preview_battery


    override fun initView() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // The color is stored as hex without '#', so "FFFFFF" becomes "#FFFFFF" below;
        // Color.parseColor throws IllegalArgumentException on a malformed value.
        val colorPref = preferences.getString("KEY_COLOR", "FFFFFF").toString()

        mBinding.tvTime.setTextColor(Color.parseColor("#$colorPref"))
        mBinding.tvDate.setTextColor(Color.parseColor("#$colorPref"))
        mBinding.tvBattery.setTextColor(Color.parseColor("#$colorPref"))

        // Reposts itself every 1000 ms, and the first run is also delayed, so tvTime and tvDate
        // keep their layout text for the first second.
        clockTicker = object : Runnable {
            override fun run() {
                val timeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
                mBinding.tvTime.text = timeFormat.format(Date(System.currentTimeMillis()))

                val dateFormat = SimpleDateFormat("EEEE, dd'th' yyyy", Locale.ENGLISH)
                mBinding.tvDate.text = dateFormat.format(Date(System.currentTimeMillis()))

                clockHandler.postDelayed(this, 1000)
            }
        }
        clockHandler.postDelayed(clockTicker!!, 1000)
        // let runs whenever getString returns non-null, and with the "" default that includes a
        // missing key.
        val videoPath = preferences.getString("KEY_PATH_VIDEO", "")

        videoPath?.let { path ->
            loadingDialog = LoadingDialog(this).apply { setCancelable(true) }
            loadingDialog!!.show()

            // Decoder fallback lets ExoPlayer try another decoder when the first one fails to
            // initialize.
            val renderersFactory = DefaultRenderersFactory(this).setEnableDecoderFallback(true)
            player = ExoPlayer.Builder(this)
                .setRenderersFactory(renderersFactory)
                .build()
            mBinding.playerView.player = player

            // A missing key defaults to "ZOOM" (crop to fill); any other stored value selects FIT.
            val resizeMode = if (PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("KEY_RESIZE", "ZOOM") == "ZOOM"
            ) {
                AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            } else {
                AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
            mBinding.playerView.resizeMode = resizeMode

            val uri = Uri.parse(path)
            val mediaItem = MediaItem.Builder().setUri(uri).build()
            val mediaItems =
                mediaItem.let { listOf(it) }
            player?.setMediaItems(mediaItems)
            player?.prepare()
            player?.play()
            // REPEAT_MODE_ONE loops the single item so the animation plays without end.
            player?.repeatMode = Player.REPEAT_MODE_ONE
            player?.playWhenReady = true
            player?.addListener(PlaybackListener(this))
            player?.playWhenReady = true
        }
        val batteryManager =
            getSystemService(Context.BATTERY_SERVICE) as BatteryManager

        batteryHandler = Handler(Looper.getMainLooper())
        val runnable: Runnable = BatteryRunnable(batteryManager, this)
        batteryHandler.post(runnable)

        //check rate
        val isRated = getSharedPreferences("data", MODE_PRIVATE).getBoolean("rated",false)

        // The rate prompt is signalled through shared LiveData only when the "data" prefs lack
        // rated=true and AppConfig enables rating.
        if (!isRated && AppConfig.isRateEnabled){
            GlobalApp.rateLiveData.value = true
        }
    }

    override fun setupListeners() {
        // Returns RESULT_OK with isShowIap=false to the caller before leaving.
        mBinding.ivClose.setClickListener {
            val returnIntent = Intent().apply {
                putExtra("isShowIap", false)
            }
            setResult(RESULT_OK, returnIntent)
            goBack()
        }
        mBinding.ivHome.setClickListener {
            // Opens MainActivity with EXTRA_APPLY_DONE=true and finishes this screen so it is not
            // left on the back stack.
            val bundle = bundleOf("EXTRA_APPLY_DONE" to true)
            navigateTo(MainActivity::class.java, bundle)
            finish()
        }
    }

    /**
     * Back goes through goBack like close, but sets no result.
     */
    override fun onBackPressed() {
        goBack()
    }

    override fun onDestroy() {
        // Removing the ticker stops it reposting after destroy; errors are caught and printed so
        // super.onDestroy still runs.
        try {
            clockTicker?.let { clockHandler.removeCallbacks(it) }
            player?.stop()
            player?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }
}
