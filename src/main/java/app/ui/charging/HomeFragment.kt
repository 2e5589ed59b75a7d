/*
 * Shows the home screen: a category list fed by an activity-scoped HomeViewModel, a battery
 * animation that follows plug and unplug broadcasts, native ads cached per category, and entry
 * points to the IAP, see-more, apply and video-pick screens. setupViews must run first, because
 * setClickListeners only attaches callbacks to an adapter that already exists and the network
 * observer uses a lateinit dialog. Categories are loaded through the view model. The categories
 * observer hands new data to updateItems, and the uiState observer copies the view model's items
 * into the adapter. onDestroy removes the battery runnable and unregisters the receiver that
 * setupViews registered on the activity.
 */
package app.ui.charging

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.app.GlobalApp
import com.tools.animation.batterycharging.chargingeffect.ui.component.apply.ApplyBatteryActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.iap.IapActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.tabs.home.HomeViewModel
import com.tools.animation.batterycharging.chargingeffect.ui.component.see_more.SeeMoreActivity
import app.databinding.FragmentHomeBinding
import app.dialog.NoNetworkDialog
import app.dialog.PermissionMediaDialog
import app.dialog.PermissionOverlayDialog
import app.analytics.AnalyticsHolder
import extensions.hide
import extensions.show
import extensions.setClickListener
import app.mediation.MediationManager
import admodel.NativeAdWrapper
import billing.BillingManager
import network.isOnline
import config.RemoteConfigHelper
import app.ads.AdsManager
import logging.Logger
import utils.NetworkLiveData
import state.UiState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragment : HiltBindingFragment<FragmentHomeBinding>() {

    /**
     * Created in setupViews and null before that, so setClickListeners and the observers use ?.
     * and do nothing if setup has not run.
     */
    private var adapter: CategoryAdapterDelegate? = null
    /**
     * Scoped to the host activity through the three provider objects, so this fragment shares one
     * HomeViewModel with the activity's other users and keeps it across recreations of the
     * fragment.
     */
    @get:JvmName("homeViewModelLazy")
    private val homeViewModel: HomeViewModel by createViewModelLazy(
        HomeViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityCreationExtrasProvider(this),
        ActivityViewModelFactoryProvider(this)
    )
    /**
     * Replaced in setupViews with a new main-looper handler; onDestroy removes the battery
     * runnable from whichever handler this field holds at that time.
     */
    @JvmField
    var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Posted in setupViews and removed in onDestroy; it holds the BatteryManager and a reference
     * to this fragment.
     */
    private var batteryRunnable: BatteryLevelUpdater? = null
    /**
     * Both lateinit dialogs are assigned in setupViews, and reading either before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialogPerMedia: PermissionMediaDialog
    private lateinit var dialogNoNetwork: NoNetworkDialog

    /**
     * Created in a property initializer because activity-result launchers must be registered
     * before the fragment is started; HomeListeners receives the result of the chooser that
     * openVideoPicker launches.
     */
    private val pickVideoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        HomeListeners(this)
    )

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    fun getHomeViewModel(): HomeViewModel {
        return homeViewModel
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        // Đăng ký BroadcastReceiver
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        }
        // Registered on the activity rather than the fragment, so it has to be unregistered in
        // onDestroy.
        requireActivity().registerReceiver(batteryReceiver, filter)

        // Shows the plug state at startup only; later changes arrive through batteryReceiver.
        if (isCharging()) {
            binding.animBattery.setAnimation(R.raw.animation_battery_remaining)
            binding.animBattery.playAnimation()
        }

        // Màu riêng cho từng chữ
        val spannable = SpannableString(getString(R.string.app_name)).apply {
            // The end indices are exclusive, so characters 0 to 15 get the first color and 17 to
            // 25 the second, while index 16 keeps the default text color.
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_5BE1FF)),
                0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_DC6CD1)),
                17, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvTitle.text = spannable

        val bm = requireActivity().getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        handler = Handler(Looper.getMainLooper())
        batteryRunnable = BatteryLevelUpdater(bm, this)
        handler.post(batteryRunnable!!)

        adapter = CategoryAdapterDelegate().apply {
            // The adapter calls this with a row's ad container, its shimmer placeholder and a
            // category key. Ads are cached per key in AdsManager's home map, so a key that already
            // has an ad is shown without loading again.
            onAdsLoaded = { frameLayout, shimmer, key ->
                val act = activity
                if (act != null) {
                    // When offline or when the remote-config switch is off, no ad is requested and
                    // the shimmer is hidden.
                    if (requireActivity().isOnline() && RemoteConfigHelper.isNativeListEnabled()) {
                        val nativeAdMap = AdsManager.getHomeAd()
                        if (nativeAdMap[key] == null) {
                            // Reads the map again when the load completes and shows whatever ad is
                            // stored under the key at that moment. If nothing is stored it hides
                            // the shimmer, and if the fragment has lost its activity it does
                            // neither.
                            val onAdLoaded: () -> Unit = {
                                val nativeAd = nativeAdMap[key]
                                if (nativeAd != null) {
                                    if (activity != null) {
                                        showNativeAd(this@HomeFragment, nativeAd, frameLayout, shimmer)
                                    }
                                } else {
                                    shimmer.hide()
                                }
                            }
                            val onAdFailed: () -> Unit = {
                                shimmer.hide()
                            }
                            // Premium users never trigger a load here; their shimmer is hidden.
                            if (nativeAdMap[key] == null && !BillingManager.instance.isPremium && RemoteConfigHelper.isNativeListEnabled()) {
                                Logger.log("loadNativeHome: categoryCode: " + key)
                                // The listener gets the key and both callbacks; act is the
                                // activity captured when the row asked for its ad.
                                MediationManager.instance.loadNative(
                                    act,
                                    "ca-app-pub-0000000000000000/0000000000",
                                    R.layout.layout_native_list_item,
                                    HomeNativeAdListener(key, onAdLoaded, onAdFailed)
                                )
                            } else {
                                shimmer.hide()
                            }
                        } else {
                            // The outer check found an entry for this key, so the cached ad is
                            // shown directly.
                            val nativeAd = nativeAdMap[key]!!
                            showNativeAd(this@HomeFragment, nativeAd, frameLayout, shimmer)
                        }
                    } else {
                        shimmer.hide()
                    }
                } else {
                    shimmer.hide()
                }
            }
        }

        val lm = LinearLayoutManager(context)
        binding.rvCategories.layoutManager = lm
        binding.rvCategories.adapter = adapter

        // SwipeRefreshLayout asks this callback whether the list can still scroll up, and the
        // answer decides whether a pull starts a refresh.
        binding.swipeRefresh.setOnChildScrollUpCallback(
            ScrollUpCallback(
                this@HomeFragment
            )
        )

        val touchEvent = RecyclerTouchListener(requireActivity(), binding.viewIap)
        binding.rvCategories.setOnTouchListener(touchEvent)


        // The action opens this app's page in system settings, which is the fallback when
        // onRequestPermissionsResult finds the media permission denied.
        dialogPerMedia = PermissionMediaDialog(requireContext()) {
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data =
                        Uri.fromParts(
                            "package",
                            requireActivity().packageName,
                            null
                        )
                }
            startActivity(intent)
        }

        // EmptyCallback makes the dialog's action a no-op. The dialog is shown here only if the
        // device is offline at setup; after that the network observer in observeViewModel shows
        // and dismisses it.
        dialogNoNetwork = NoNetworkDialog(requireContext(), EmptyCallback)
        if (!requireActivity().isOnline()) {
            dialogNoNetwork.show()
        }
        // Preloads the interstitial that onCategoryClick checks before opening SeeMoreActivity.
        AdsManager.loadInterstitial(requireActivity())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeViewModel() {
        // Launched in the view model's scope, so the load is tied to the activity-scoped view
        // model rather than to this fragment's lifecycle.
        getHomeViewModel().viewModelScope.launch {
            getHomeViewModel().loadCategories()
        }
        context?.let { ct ->
            val networkLiveData = NetworkLiveData(ct)
            // dialogNoNetwork is lateinit, so setupViews must have run before this observer fires.
            networkLiveData.observe(this, { isOnline ->
                if (isOnline) {
                    dialogNoNetwork.dismiss()
                } else {
                    dialogNoNetwork.show()
                }
            })
        }
        // On SUCCESS with data, the list goes to updateItems on the main dispatcher and the list
        // scrolls to the top. SUCCESS and ERROR both stop the pull-to-refresh spinner, and other
        // statuses change nothing. The adapter is not touched here; the uiState observer refills
        // it from items.
        getHomeViewModel().categories.observe(this, { state ->
            when (state.status) {
                UiState.Status.SUCCESS -> {
                    state.data?.let { newItems ->
                        getHomeViewModel().viewModelScope.launch(Dispatchers.Main) {
                            getHomeViewModel().updateItems(newItems)
                        }
                        binding.rvCategories.scrollToPosition(
                            scrollTopPosition
                        )
                    }
                    binding.swipeRefresh.isRefreshing = false
                }

                UiState.Status.ERROR -> {
                    binding.swipeRefresh.isRefreshing = false
                }

                else -> {}
            }
        })
        // LOADING shows the progress bar, and every other status hides it.
        getHomeViewModel().uiState.observe(this, { status ->
            when (status) {
                UiState.Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                UiState.Status.SUCCESS -> {
                    // The adapter's list is replaced wholesale with the view model's items and
                    // fully redrawn; the IAP banner is shown only to users who are not premium.
                    adapter?.let { adt ->
                        val newData = getHomeViewModel().items
                        adt.items.clear()
                        adt.items.addAll(newData)
                        adt.notifyDataSetChanged()
                    }
                    binding.progressBar.hide()
                    if (!BillingManager.instance.isPremium) {
                        binding.viewIap.visibility = View.VISIBLE
                    } else {
                        binding.viewIap.hide()
                    }
                }

                else -> {
                    binding.progressBar.hide()
                }
            }
        })

        // Pull-to-refresh is handled by a new instance of the same HomeListeners type that
        // receives the video-picker result.
        binding.swipeRefresh.setOnRefreshListener(
            HomeListeners(
                this@HomeFragment
            )
        )

        // adsLoaded works as a one-shot signal. After the rows are redrawn, the flag is set back
        // to false so that LiveData does not deliver the stored true again to this observer or a
        // later one.
        GlobalApp.adsLoaded.observe(this, { loaded ->
            if (loaded) {
                adapter?.notifyDataSetChanged()
                GlobalApp.adsLoaded.value = false
            }
        })
    }

    override fun setClickListeners() {
        // The gift icon and the IAP banner open the same IapActivity with EXTRA_VIP_HOME set; only
        // the analytics event differs.
        binding.imgAnimGift.setClickListener {
            launchActivity(
                IapActivity::class.java,
                bundleOf("EXTRA_VIP_HOME" to true),
                1234
            )
            AnalyticsHolder.getAnalytics().logEvent(null, "Home_Click_IAP")
        }

        // The interstitial is shown only when AdsManager reports ready, the user is not premium,
        // and the stored interstitial exists and is ready; SeeMoreNavigation, given the item, is
        // the callback for showInterstitial. Every other case opens SeeMoreActivity at once with
        // the category extra, and the click event is logged either way.
        adapter?.onCategoryClick = { item ->
            val adReady = AdsManager.isReady()
            if (adReady && !BillingManager.instance.isPremium) {
                val ad = AdsManager.interstitialAd
                if (ad == null || !ad.isReady()) {
                    val intent = Intent(activity, SeeMoreActivity::class.java)
                    intent.putExtra("KEY_INTENT_CATEGORY", item.category)
                    startActivity(intent)
                } else {
                    MediationManager.instance.showInterstitial(
                        requireActivity(),
                        AdsManager.interstitialAd,
                        SeeMoreNavigation(this@HomeFragment, item)
                    )
                }
            } else {
                val intent = Intent(activity, SeeMoreActivity::class.java)
                intent.putExtra("KEY_INTENT_CATEGORY", item.category)
                startActivity(intent)
            }
            AnalyticsHolder.getAnalytics().logEvent(null, "Home_Click_Seemore")
        }


        // On Android M and later, a template needs the draw-over-other-apps permission. Without
        // it, a PermissionOverlayDialog is shown instead of ApplyBatteryActivity; below M the
        // check is skipped.
        adapter?.onPhotoClick = { photoModel ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(requireContext())) {
                val dialog = PermissionOverlayDialog(requireContext(), PermissionRequestAction(this))
                dialog.show()
            } else {
                launchActivity(
                    ApplyBatteryActivity::class.java,
                    bundleOf("KEY_INTENT_PHOTO_MODEL" to photoModel),
                    1111
                )
            }
            AnalyticsHolder.getAnalytics().logEvent(null, "Home_Template_Free")
        }

        // Follows the same flow as onPhotoClick and differs only in the dialog action type and the
        // analytics event.
        adapter?.onPremiumClick = { photoModel ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(requireContext())) {
                val dialog = PermissionOverlayDialog(requireContext(), PermissionCheckAction(this))
                dialog.show()
            } else {
                launchActivity(
                    ApplyBatteryActivity::class.java,
                    bundleOf("KEY_INTENT_PHOTO_MODEL" to photoModel),
                    1111
                )
            }
            AnalyticsHolder.getAnalytics().logEvent(null, "Home_Template_Premium")
        }
        binding.btnPickVideo.setOnClickListener(ClickAction(this))
        binding.viewIap.setClickListener {
            launchActivity(
                IapActivity::class.java,
                bundleOf("EXTRA_VIP_HOME" to true),
                1234
            )
            AnalyticsHolder.getAnalytics().logEvent(null, "Home_Click_Noads")
        }
    }

    /**
     * Asks for any video through ACTION_GET_CONTENT inside a system chooser; the result goes to
     * the HomeListeners callback registered with pickVideoLauncher.
     */
    fun openVideoPicker() {
        val intent = Intent().apply {
            type = "video/*"
            action = Intent.ACTION_GET_CONTENT
        }
        val chooser = Intent.createChooser(intent, "Select Video")
        pickVideoLauncher.launch(chooser)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1010 is handled, and the current permission state is checked again
        // instead of reading grantResults. On API 33 and above, READ_MEDIA_VIDEO alone decides;
        // below that, both READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE must be granted. If
        // granted, the video picker opens; if not, the dialog that leads to app settings is shown.
        if (requestCode == 1010) {
            val permGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_MEDIA_VIDEO
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            }
            if (permGranted) {
                openVideoPicker()
            } else {
                dialogPerMedia.show()
            }
        }
    }

    /**
     * Reads the sticky ACTION_BATTERY_CHANGED intent by registering a null receiver, which returns
     * the last broadcast without subscribing. Only USB and AC count as charging. Wireless or any
     * other plug value, a missing extra (-1), or a detached fragment (null context) all give
     * false.
     */
    fun isCharging(): Boolean {
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus: Intent? = context?.registerReceiver(null, filter)
        val status: Int? = batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)

        return status == BatteryManager.BATTERY_PLUGGED_USB || status == BatteryManager.BATTERY_PLUGGED_AC
    }

    override fun onDestroy() {
        // requireActivity throws once the fragment is detached, and unregisterReceiver throws if
        // the receiver is not registered; the catch keeps either one from skipping
        // super.onDestroy. The runnable is removed first so it is not left queued on the main
        // looper.
        try {
            batteryRunnable?.let { handler.removeCallbacks(it) }
            requireActivity().unregisterReceiver(batteryReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    // BroadcastReceiver anonymous class
    private val batteryReceiver = object : BroadcastReceiver() {
        // The receiver is created with the fragment instance, before setupViews registers it.
        // Plugging in plays the remaining-charge animation and hides the warning. Unplugging picks
        // the animation by capacity: 15 gives the low-battery animation with the warning shown,
        // and 16 gives the charging animation with the warning hidden. Any other action returns
        // early without setting needsRefresh.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == Intent.ACTION_POWER_CONNECTED) {
                binding.animBattery.setAnimation(R.raw.animation_battery_remaining)
                binding.animBattery.playAnimation()
                binding.tvWarning.hide()
            } else if (intent?.action == Intent.ACTION_POWER_DISCONNECTED) {
                val bat = requireActivity().getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                val level =
                    bat.getLongProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toInt()
                if (level <= 15) {
                    binding.animBattery.setAnimation(R.raw.animation_battery_low)
                    binding.tvWarning.show()
                } else {
                    binding.animBattery.setAnimation(R.raw.animation_battery_charging)
                    binding.tvWarning.hide()
                }
                binding.animBattery.playAnimation()
            } else {
                return
            }
            needsRefresh = true
        }
    }
    /**
     * batteryReceiver sets this to true on each plug or unplug event.
     */
    @JvmField
    var needsRefresh = true
    companion object {
        /**
         * The position passed to scrollToPosition when new categories arrive, which is the first
         * row.
         */
        const val scrollTopPosition = 0

        /**
         * Hands the ad to MediationManager for the row's container while the fragment still has an
         * activity. If the fragment is detached, or populating the ad throws any exception, the
         * shimmer is hidden instead so the row does not keep its placeholder.
         */
        @JvmStatic
        fun showNativeAd(
            homeFragment: HomeFragment,
            nativeAd: NativeAdWrapper,
            frameLayout: FrameLayout?,
            shimmer: ShimmerFrameLayout
        ) {
            try {
                val act = homeFragment.activity
                if (act != null) {
                    MediationManager.instance.populateNativeAd(
                        act,
                        nativeAd,
                        frameLayout,
                        shimmer
                    )
                } else {
                    shimmer.hide()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                shimmer.hide()
            }
        }
    }
}
