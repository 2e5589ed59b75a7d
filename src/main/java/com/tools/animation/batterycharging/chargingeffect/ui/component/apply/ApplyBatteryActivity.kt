/*
 * Plays a downloaded or local charging-animation video full screen, lets the user pick a text
 * colour and a fit or zoom scale, and on Apply saves those choices to preferences and opens the
 * preview. setupViews reads a PhotoModel or a local video path from the intent. If the model's
 * file is not yet in the storage dir, it downloads it through a dialog or DownloadHelper and then
 * calls playVideo and viewModel.insertPhoto. Two main-looper handlers drive the clock and
 * battery-level tickers, and a remote flag decides whether a native ad fills the ad frame. The
 * Apply click first requires the overlay permission, then either gates a premium theme behind an
 * unlock dialog or writes path, colour and resize keys before an optional interstitial and the
 * preview.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.apply

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Player.Commands
import com.google.android.exoplayer2.Player.Events
import com.google.android.exoplayer2.Player.Listener
import com.google.android.exoplayer2.Player.PositionInfo
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.video.VideoSize
import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.app.GlobalApp
import com.tools.animation.batterycharging.chargingeffect.models.PhotoModel
import com.tools.animation.batterycharging.chargingeffect.ui.component.preview.PreviewActivity
import app.databinding.ActivityApplyBatteryBinding
import app.dialog.DownloadingDialog
import app.dialog.LoadingDialog
import app.dialog.NoNetworkDialog
import app.dialog.UnlockPremiumDialog
import app.analytics.AnalyticsHolder
import apply.tasks.BatteryLevelTicker
import apply.tasks.BannerClearCallback
import apply.tasks.DateTimeTicker
import apply.tasks.IapLaunchTask
import apply.tasks.InjectableActivity
import apply.tasks.PreviewForResultNavigator
import apply.tasks.PreviewNavigator
import apply.tasks.RewardedAdShowTask
import app.ViewUtils
import ads.AdManager
import colorpicker.ColorPickerDialog
import config.AdsHelper
import config.AppConfig
import download.DownloadHelper
import files.FileNameUtils
import logging.Logger
import prefs.PrefsStore
import purchase.PurchaseManager
import storage.StorageUtils
import toast.ToastUtils
import urls.UrlUtils
import java.io.File

class ApplyBatteryActivity : 
    InjectableActivity<ActivityApplyBatteryBinding>() {
    /**
     * Created in setupViews before anything plays; playVideo shows it and the READY or error
     * player callbacks dismiss it, and the non-premium download path also shows and dismisses it.
     */
    lateinit var loadingDialog: LoadingDialog
    /**
     * Built in setupViews; its action dismisses the dialog and finishes the activity.
     */
    lateinit var noNetworkDialog: NoNetworkDialog
    /**
     * Null until the first playVideo call; every later call releases this instance and stores a
     * new one.
     */
    var player: ExoPlayer? = null
    /**
     * Posted once to clockHandler one second after setup and removed from it in onDestroy.
     */
    var dateTimeTicker: DateTimeTicker? = null
    /**
     * Set either when the expected file already exists or from the download callbacks; the
     * completion callbacks play it only when it is non-null.
     */
    var localPath: String? = null
    /**
     * Taken from the KEY_PATH_VIDEO_LOCAL extra; when non-null the Apply click also runs the
     * local-video branch.
     */
    var localVideoPath: String? = null
    var photoModel: PhotoModel? = null
    /**
     * Only created in premium builds; onDestroy dismisses it if it is still showing.
     */
    var downloadingDialog: DownloadingDialog? = null
    /**
     * Passed as the middle number of the unlock message; this class only reads it, starting from
     * 0.
     */
    @JvmField
    var watchedAdCount: Int = 0
    /**
     * Receives insertPhoto after a theme file was obtained by either download path.
     */
    val viewModel: ApplyBatteryViewModel by viewModels()

    /**
     * Reassigned in setupViews just before the battery ticker is posted, so the ticker runs on
     * that new handler.
     */
    var handler = Handler(Looper.getMainLooper())
    val clockHandler = Handler(Looper.getMainLooper())

    /**
     * True means the next resize click switches to FIT; each click flips it.
     */
    var resizeFit = true
    /**
     * True while the controls are shown; the root click reads it to pick hide or show, then flips
     * it.
     */
    var uiVisible = true
    /**
     * Six hex digits without a leading '#'; written under KEY_COLOR on Apply.
     */
    var colorHex = "FFFFFF"
    /**
     * Only 1 or 2 are assigned here: 2 is stored as "FIT", any other value as "ZOOM", so the
     * default 1 saves "ZOOM".
     */
    var resizeMode = 1

    override fun getLayoutId(): Int = R.layout.activity_apply_battery

    /**
     * Steps run in this order in one call: dialogs first, because playVideo and the download
     * callbacks use loadingDialog, then the video source, the tickers and finally the ad slot.
     */
    override fun setupViews() {
        // Loaded at startup so AdsHelper.isReady can already be true when Apply is tapped.
        AdsHelper.loadInterstitial(this)
        // Not cancelable, so the user cannot dismiss it while a download or player preparation is
        // under way.
        loadingDialog = LoadingDialog(this).apply {
            setCancelable(false)
        }
        noNetworkDialog = NoNetworkDialog(this) {
            noNetworkDialog.dismiss()
            finish()
        }

        // API 33 and later use the typed overload; older versions use a safe cast, so a missing or
        // wrong-typed extra gives null and the whole model block is skipped.
        val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra("KEY_INTENT_PHOTO_MODEL", PhotoModel::class.java)
        else
            intent.getSerializableExtra("KEY_INTENT_PHOTO_MODEL") as? PhotoModel
        photoModel = model
        model?.let {
            // The expected file is the storage dir plus the name FileNameUtils takes from
            // model.path; if it exists it plays at once and no download starts.
            val localPathTmp: String = StorageUtils.getDir(this) + FileNameUtils.getName(it.path)
            if (File(localPathTmp).exists()) {
                localPath = localPathTmp
                playVideo(localPathTmp)
            } else {
                // Placeholder and overlay cover the player while downloading; the success
                // callbacks hide them, and failure finishes the flow instead.
                ViewUtils.show(binding.viewImageEmpty)
                ViewUtils.show(binding.viewOverlay)
                try {
                    if (AppConfig.isPremiumBuild()) {
                        // Three callbacks: the first only records the received path, the second
                        // plays it once the download completes, the third handles failure.
                        downloadingDialog = DownloadingDialog(
                            this, it,
                            { filePath: String -> localPath = filePath },
                            {
                                localPath?.let { lp ->
                                    playVideo(lp)
                                    viewModel.insertPhoto(it.id, it.premium, lp)
                                } ?: ToastUtils.showResId(this, R.string.error_try_again)
                                ViewUtils.hide(binding.viewOverlay)
                                ViewUtils.hide(binding.viewImageEmpty)
                            },
                            {
                                ToastUtils.show(this, getString(R.string.server_error))
                                finishFlow()
                            }
                        )
                        downloadingDialog?.show()
                    } else {
                        // Stays up until the DownloadHelper success or failure callback dismisses
                        // it.
                        loadingDialog.show()
                        var bEndpoint = "https://media-v2.example"
                        // AppConfig.isNewServer picks the media host; it is prepended only when
                        // model.path is not already a full URL.
                        if (AppConfig.isNewServer()) {
                            bEndpoint = "https://media.example"
                        }
                        val url: String =
                            if (UrlUtils.isUrl(it.path)) it.path else bEndpoint + it.path
                        DownloadHelper.download(
                            url, FileNameUtils.getName(it.path),
                            this,
                            {
                                // Rebuilt from model.path's last "/" segment, slash included: a
                                // path of "/video/a.mp4" gives dir + "/a.mp4".
                                localPath = StorageUtils.getDir(this) + it.path.substring(
                                    it.path.lastIndexOf("/")
                                )
                                localPath?.let { lp ->
                                    playVideo(lp)
                                    viewModel.insertPhoto(it.id, it.premium, lp)
                                } ?: ToastUtils.showResId(this, R.string.error_try_again)
                                ViewUtils.hide(binding.viewOverlay)
                                ViewUtils.hide(binding.viewImageEmpty)
                                loadingDialog.dismiss()
                            },
                            {
                                loadingDialog.dismiss()
                                ToastUtils.show(this, getString(R.string.server_error))
                                finishFlow()
                            }
                        )
                    }
                } catch (e: Exception) {
                    ToastUtils.show(this, getString(R.string.error_try_again))
                }
            }
        }

        // Plays independently of the model; if both extras are present, playVideo runs twice and
        // the second player replaces the first.
        val localVideo = intent.getStringExtra("KEY_PATH_VIDEO_LOCAL")
        localVideoPath = localVideo
        localVideo?.let { playVideo(it) }

        dateTimeTicker = DateTimeTicker(this)
        // First clock tick comes one second after setup.
        clockHandler.postDelayed(dateTimeTicker!!, 1000)
        val bm = getSystemService(BATTERY_SERVICE) as BatteryManager
        handler = Handler(Looper.getMainLooper())
        // Battery ticker is posted immediately with the system BatteryManager.
        handler.post(BatteryLevelTicker(bm, this))

        // Defaults to false; remote config is read only when AppConfig.enabled, and any exception
        // keeps false.
        var isShowBannerBg = false
        try {
            if (AppConfig.enabled) {
                isShowBannerBg = AppConfig.remoteConfig.getBoolean("native_wallpaper_new")
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        if (isShowBannerBg) {
            // Purchased users get an empty ad frame; otherwise a native ad loads into frAds with
            // the shimmer placeholder shown meanwhile.
            if (PurchaseManager.getInstance().isPurchased) {
                binding.frAds.removeAllViews()
            } else {
                AdManager.getInstance().loadNative(
                    this@ApplyBatteryActivity,
                    "YOUR_NATIVE_AD_UNIT_ID",
                    R.layout.layout_native_on_boarding_old_v2,
                    binding.frAds,
                    binding.adContainer.shimmerContainer,
                    BannerClearCallback(this)
                )
            }
        } else {
            binding.frAds.removeAllViews()
        }
    }

    /**
     * Shows loadingDialog and plays filePath looping; any exception while building or starting the
     * player is printed and swallowed.
     */
    fun playVideo(filePath: String?) {
        try {
            // Each call releases the previous ExoPlayer and builds a new one. Only the latest
            // instance is bound to the view and released in onDestroy.
            if (isFinishing) return
            player?.release()
            // Decoder fallback lets ExoPlayer try another decoder when the preferred one fails to
            // initialize.
            player = ExoPlayer.Builder(this)
                .setRenderersFactory(DefaultRenderersFactory(this).setEnableDecoderFallback(true))
                .build()
            // Binding the view to the new instance detaches the view from the released one.
            binding.playerView.player = player
            val uri = Uri.parse(filePath)
            val mediaItem = MediaItem.Builder().setUri(uri).build()
            player!!.setMediaItems(listOf(mediaItem))
            player!!.prepare()
            player!!.play()
            // REPEAT_MODE_ONE loops the single item, so the animation plays endlessly.
            player!!.repeatMode = Player.REPEAT_MODE_ONE
            player!!.playWhenReady = true
            // Shown after prepare; dismissed by the listener below on STATE_READY or a playback
            // error.
            loadingDialog.show()
            // Only onPlayerError and the STATE_READY case of onPlayerStateChanged do real work;
            // the other callbacks log or do nothing.
            player!!.addListener(object : Listener {
                fun onTracksChanged(
                    trackGroups: TrackGroupArray,
                    trackSelections: TrackSelectionArray
                ) {
                }

                override fun onPlaybackStateChanged(playbackState: Int) {}

                override fun onPlayerError(error: PlaybackException) {
                    loadingDialog.dismiss()
                }
                override fun onPlayerErrorChanged(error: PlaybackException?) {}
                override fun onPositionDiscontinuity(
                    oldPosition: PositionInfo, newPosition: PositionInfo,
                    reason: Int
                ) {
                }

                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
                override fun onRepeatModeChanged(repeatMode: Int) {}
                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
                override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    if (playbackState == Player.STATE_IDLE) {
                        Logger.d("onPlayerStateChanged: STATE_IDLE")
                    } else if (playbackState == Player.STATE_BUFFERING) {
                        Logger.d("onPlayerStateChanged: STATE_BUFFERING")
                    } else if (playbackState == Player.STATE_READY) {
                        Logger.d("onPlayerStateChanged: STATE_READY")
                        loadingDialog.dismiss()
                    } else if (playbackState == Player.STATE_ENDED) {
                        Logger.d("onPlayerStateChanged: STATE_ENDED")
                    }
                }
                override fun onLoadingChanged(isLoading: Boolean) {}
                override fun onIsLoadingChanged(isLoading: Boolean) {}
                override fun onAvailableCommandsChanged(availableCommands: Commands) {}
                override fun onEvents(player: Player, events: Events) {}
                override fun onVolumeChanged(volume: Float) {}
                override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
                override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
                override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
                fun onSeekProcessed() {}
                override fun onRenderedFirstFrame() {}
                override fun onCues(cues: List<Cue>) {}
                override fun onMetadata(metadata: Metadata) {}
                override fun onAudioSessionIdChanged(audioSessionId: Int) {}
                override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {}
                override fun onSurfaceSizeChanged(width: Int, height: Int) {}
                override fun onVideoSizeChanged(videoSize: VideoSize) {}
                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                }

                override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
            })
            player!!.playWhenReady = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun setupListeners() {
        // Close behaves like back: RESULT_OK and finishFlow, then the analytics event.
        ViewUtils.click(binding.ivClose) {
            onBackPressed()
            AnalyticsHolder.getAnalytics().logEvent(null, "Template_Click_Back")
        }

        ViewUtils.click(binding.ivResize) {
            // Trace: first click with resizeFit true sets FIT, resizeMode 2 and resizeFit false;
            // the second sets ZOOM and 1. The choice is only saved when Apply is tapped.
            resizeMode = if (resizeFit) {
                binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                2
            } else {
                binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                1
            }
            resizeFit = !resizeFit
        }

        ViewUtils.click(binding.ivColor) {
            // Apply is hidden while the picker is open; nothing in this listener shows it again.
            binding.tvApply.visibility = View.INVISIBLE
            ColorPickerDialog(
                this,
                ColorSelectAction(this),
                ColorDismissAction(this)
            ).show()
        }

        // Tapping anywhere toggles the controls and ad frame; tvPercent is shown in both states.
        ViewUtils.click(binding.root) {
            if (uiVisible) {
                ViewUtils.hideView(binding.ivClose)
                ViewUtils.hideView(binding.ivResize)
                ViewUtils.hideView(binding.ivColor)
                ViewUtils.hideView(binding.ivPreview)
                ViewUtils.hideView(binding.tvApply)
                ViewUtils.show(binding.tvPercent)
                ViewUtils.hideView(binding.frAds)
            } else {
                ViewUtils.show(binding.ivClose)
                ViewUtils.show(binding.ivResize)
                ViewUtils.show(binding.ivColor)
                ViewUtils.show(binding.ivPreview)
                ViewUtils.show(binding.tvApply)
                ViewUtils.show(binding.tvPercent)
                ViewUtils.show(binding.frAds)
            }
            uiVisible = !uiVisible
        }

        ViewUtils.click(binding.tvApply) {
            // Kiểm tra quyền hiển thị trên ứng dụng khác (Overlay)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this@ApplyBatteryActivity)) {
                try {
                    val overlayIntent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:$packageName")
                    )
                    // The launcher's result callback finishes the activity whatever the user
                    // chose, and this click returns without saving anything.
                    overlayPermissionLauncher.launch(overlayIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@click
            }

            // A theme counts as locked when premium is 1 and its id is not among PrefsStore's
            // premium ids.
            photoModel?.let { model ->
                if (model.premium == 1 && !PrefsStore.getPremiumIds().contains(model.id.toString())) {
                    // Unpurchased users get the unlock dialog; purchased users go straight to
                    // openPreviewForPremium.
                    if (!PurchaseManager.getInstance().isPurchased) {
                        var isRewardUnlockTheme = false
                        try {
                            if (AppConfig.enabled) {
                                isRewardUnlockTheme = AppConfig.remoteConfig.getBoolean("reward_unlock_theme")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The remote flag picks the ad count: 1 when reward_unlock_theme is true,
                        // otherwise 2. It fills both count slots of the message, with watchedAdCount
                        // between them.
                        val requiredAdCount = if (isRewardUnlockTheme) 1 else 2
                        // With the flag false and watchedAdCount 0, the format arguments are 2, 0,
                        // 2.
                        val msgContent = getString(
                            R.string.content_unlock_theme,
                            requiredAdCount, watchedAdCount, requiredAdCount
                        )
                        // The rewarded-ad task receives the required count and the model; the IAP
                        // task offers the purchase route in the same dialog.
                        val rewardedAdShowTask = RewardedAdShowTask(
                            this, requiredAdCount, model
                        )
                        val iapLaunchTask = IapLaunchTask(this)
                        UnlockPremiumDialog(this, msgContent, rewardedAdShowTask, iapLaunchTask).show()
                    } else {
                        openPreviewForPremium(model)
                    }
                } else {
                    // When the user has purchased, the interstitial is skipped and the preview opens
                    // directly.
                    val isPurchased = PurchaseManager.getInstance().isPurchased
                    // Colour and resize are written before the file check, so they persist even
                    // when the file is missing.
                    applyColor(colorHex)
                    applyResizeMode(resizeMode)
                    // The local file is the storage dir plus the path's last segment, as the
                    // download saved it. For example, "https://host/video/a.mp4" gives "/a.mp4".
                    val localPathTmp = StorageUtils.getDir(this) + model.path.substring(model.path.lastIndexOf("/"))
                    if (File(localPathTmp).exists()) {
                        saveLocalPath(localPathTmp)
                        // After the interstitial, PreviewForResultNavigator continues to the
                        // preview; without one the preview starts directly with request code 2222,
                        // matching onActivityResult.
                        if (AdsHelper.isReady() && !isPurchased) {
                            AdManager.getInstance().showInterstitial(
                                this@ApplyBatteryActivity,
                                AdsHelper.interstitialAd,
                                PreviewForResultNavigator(this@ApplyBatteryActivity)
                            )
                        } else startActivityForResultCompat(PreviewActivity::class.java,null,2222)
                        // Posted right after navigation starts, without waiting for the preview's
                        // result; LiveData.postValue delivers the value on the main thread.
                        GlobalApp.themeApplied.postValue(true)
                    } else {
                        Toast.makeText(this, getString(R.string.error_try_again), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }

            // Runs after the model branch, so with both a model and a local path both branches
            // save and navigate.
            localVideoPath?.let {
                saveLocalPath(it)
                applyColor(colorHex)
                applyResizeMode(resizeMode)
                if (AdsHelper.isReady() && !PurchaseManager.getInstance().isPurchased) {
                    val interstitialAd = AdsHelper.interstitialAd
                    // Unlike the model branch, this also requires isLoaded, and it starts the
                    // preview with navigateToPreview rather than for a result.
                    if (interstitialAd != null && interstitialAd.isLoaded) {
                        AdManager.getInstance().showInterstitial(
                            this@ApplyBatteryActivity, AdsHelper.interstitialAd,
                            PreviewNavigator(this@ApplyBatteryActivity)
                        )
                    } else navigateToPreview(PreviewActivity::class.java, null)
                } else navigateToPreview(PreviewActivity::class.java, null)
            }
            // Logged on every Apply click that passed the overlay check.
            AnalyticsHolder.getAnalytics().logEvent(null, "Template_Click_Apply")
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it starts.
     */
    val overlayPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        finish() 
    }

    val autoStartLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){

    }

    // Returns the first vendor auto-start settings screen that resolves on this device
    fun findAutoStartIntent(): Intent? {
        val intents = arrayOf<Intent?>(
            Intent().setComponent(
                ComponentName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    "com.letv.android.letvsafe",
                    "com.letv.android.letvsafe.AutobootManageActivity"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    "com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startup.StartupAppListActivity"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    "com.coloros.safecenter",
                    "com.coloros.safecenter.startupapp.StartupAppListActivity"
                )
            ),
            Intent().setComponent(ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity")),
            Intent().setComponent(
                ComponentName(
                    "com.iqoo.secure",
                    "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    "com.iqoo.secure",
                    "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    "com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    "com.samsung.android.lool",
                    "com.samsung.android.sm.battery.ui.BatteryActivity"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    "com.samsung.android.lool",
                    "com.samsung.android.sm.ui.battery.BatteryActivity"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    "com.htc.pitroad",
                    "com.htc.pitroad.landingpage.activity.LandingPageActivity"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    "com.asus.mobilemanager",
                    "com.asus.mobilemanager.MainActivity"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    "com.transsion.phonemanager",
                    "com.itel.autobootmanager.activity.AutoBootMgrActivity"
                )
            )
        )

        // Candidates are tried in array order; MATCH_DEFAULT_ONLY accepts only activities that
        // handle the default category, and null is returned when none resolves.
        for (intent in intents) {
            if (packageManager.resolveActivity(intent!!, PackageManager.MATCH_DEFAULT_ONLY) != null) return intent
        }
        return null
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only preview results launched with request code 2222 that return RESULT_OK with data are
        // read.
        if (requestCode == 2222 && resultCode == RESULT_OK && data != null) {
            data.getBooleanExtra("isShowIap", false)
        }
    }

    override fun onBackPressed() {
        // Back always reports RESULT_OK with an empty intent before finishFlow.
        val resultIntent = Intent()
        setResult(RESULT_OK, resultIntent)
        finishFlow()
    }

    override fun onDestroy() {
        try {
            // Showing dialogs are dismissed so their windows are not leaked when the activity is
            // destroyed.
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
            if (downloadingDialog != null && downloadingDialog!!.isShowing) {
                downloadingDialog!!.dismiss()
            }
            // Removing the ticker stops clock updates after destruction.
            dateTimeTicker?.let { clockHandler.removeCallbacks(it) }
            player?.release()
            player?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onResume() {
        // Clears the ad frame on each resume, so a purchase made while the activity was paused
        // hides the ad.
        if (PurchaseManager.getInstance().isPurchased) {
            binding.frAds.removeAllViews()
        }
        super.onResume()
    }

    /**
     * Used when a premium theme is already purchased: saves colour, scale and path, records the
     * theme id, then opens the preview for result without an interstitial.
     */
    fun openPreviewForPremium(photoModel: PhotoModel) {
        applyColor(colorHex)
        applyResizeMode(resizeMode)
        // Same path rule as the download: storage dir plus the last "/" segment of the model path.
        val localPathTmp = StorageUtils.getDir(this) + photoModel.path.substring(photoModel.path.lastIndexOf("/"))
        if (File(localPathTmp).exists()) {
            saveLocalPath(localPathTmp)
            val dataPremium = photoModel.id.toString()
            // Copy: the set returned by SharedPreferences must not be modified in place
            val ids = HashSet(PrefsStore.prefs.getStringSet("DATA_PREMIUM", null) ?: emptySet())
            ids.add(dataPremium)
            // The enlarged copy is written back under DATA_PREMIUM, so the set now includes this
            // theme's id as a string.
            PrefsStore.prefs.edit().putStringSet("DATA_PREMIUM", ids).apply()
            startActivityForResultCompat(PreviewActivity::class.java,null, 2222)
            GlobalApp.themeApplied.postValue(true)
        } else {
            Toast.makeText(this, getString(R.string.error_try_again), Toast.LENGTH_SHORT).show()
        }
    }

    /** The theme the preview and the charging screen play, with its colour and resize mode. */
    fun saveLocalPath(path: String) = PrefsStore.prefs.edit().putString("KEY_PATH_VIDEO", path).apply()

    /**
     * Stores the hex exactly as given, for example the default "FFFFFF".
     */
    fun applyColor(hex: String) = PrefsStore.prefs.edit().putString("KEY_COLOR", hex).apply()

    /**
     * Mode 2 is stored as "FIT"; any other mode, for example 1, as "ZOOM".
     */
    fun applyResizeMode(mode: Int) =
        PrefsStore.prefs.edit().putString("KEY_RESIZE", if (mode == 2) "FIT" else "ZOOM").apply()
}
