/*
 * Runs a four-page onboarding pager with dot indicators, analytics events for each page, and a
 * native ad slot that is shown on the first page and, when remote config allows, on the last. The
 * ad comes from AdsCache: initViews registers this screen as the cache's callback and tries to
 * populate an ad at once, and onAdReady and onAdRetry try again later. nativeAdRequested limits
 * this to one populate per screen. Skip leads to openNextScreen, which opens the purchase screen
 * when isVipUser is set and the main screen otherwise, then finishes the task's activities.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.onboarding

import android.annotation.SuppressLint
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsHolder
import app.databinding.ActivityOnboardingBinding
import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.ui.component.iap.IapActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.MainActivity
import transformer.ZoomPageTransformer
import ads.AdCallback
import ads.AdsCache
import ads.AdsManager
import adapter.OnBoardingAdapter
import adloader.NativeAdLoader
import purchase.PremiumManager
import network.NetworkUtils
import model.OnBoardingItem
import listeners.ButtonClickListener
import base.BaseActivity
import extensions.hide
import extensions.setClickListener
import extensions.show
import java.util.ArrayList

class OnBoardingActivity : BaseActivity<ActivityOnboardingBinding>(), AdCallback {
    private var adapter: OnBoardingAdapter? = null
    /**
     * Set once an ad has been populated, after which loadNativeAd does nothing, so the ad view is
     * never rebuilt.
     */
    private var nativeAdRequested = false
    override fun getLayoutId(): Int = R.layout.activity_onboarding

    override fun setupListeners() {
        binding.tvSkip.setClickListener {
            openNextScreen()
            AnalyticsHolder.getAnalytics().logEvent(null, "Onboard_Click_Skip")
        }
        binding.btnNext.setOnClickListener(
            ButtonClickListener(this, 4)
        )
    }


    override fun initViews() {
        adapter = OnBoardingAdapter()
        binding.viewPager.adapter = adapter
        // With clipping off, neighbouring pages reaching into the padding and pages resized by the
        // transformers stay visible instead of being cut off.
        binding.viewPager.clipToPadding = false
        binding.viewPager.clipChildren = false
        // Keeps up to three pages on each side laid out, which covers every other page of the
        // four-item list from any position.
        binding.viewPager.offscreenPageLimit = 3
        // ViewPager2's first child is its internal RecyclerView, so the overscroll effect has to
        // be set there.
        binding.viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_ALWAYS
        val compositePageTransformer = CompositePageTransformer()
        // Transformers run in the order added, so the 10 px page margin is applied before the
        // zoom.
        compositePageTransformer.addTransformer(MarginPageTransformer(10))

        val zoomOutPageTransformer = ZoomPageTransformer()

        compositePageTransformer.addTransformer(zoomOutPageTransformer)

        binding.viewPager.setPageTransformer(compositePageTransformer)

        val pageCallback = object : ViewPager2.OnPageChangeCallback() {
            @SuppressLint("InvalidAnalyticsName", "UseCompatLoadingForDrawables")
            override fun onPageSelected(position: Int) {
                // Each branch marks its own dot. Pages 1 and 2 hide the ad and return, page 3
                // hides it unless remote config turns it on, and page 0 falls through to show it.
                when (position) {
                    0 -> {
                        binding.tvSkip.visibility = View.VISIBLE
                        binding.dot1.setImageResource(R.drawable.ic_view_select)
                        binding.dot2.setImageResource(R.drawable.ic_view_un_select)
                        binding.dot3.setImageResource(R.drawable.ic_view_un_select)
                        binding.dot4.setImageResource(R.drawable.ic_view_un_select)
                        AnalyticsHolder.getAnalytics().logEvent(null, "Onboard_Click_Next1")
                    }
                    1 -> {
                        binding.tvSkip.visibility = View.VISIBLE
                        binding.dot1.setImageResource(R.drawable.ic_view_un_select)
                        binding.dot2.setImageResource(R.drawable.ic_view_select)
                        binding.dot3.setImageResource(R.drawable.ic_view_un_select)
                        binding.dot4.setImageResource(R.drawable.ic_view_un_select)
                        AnalyticsHolder.getAnalytics().logEvent(null, "Onboard_Click_Next2")
                        binding.frAds.hide()
                        return
                    }
                    2 -> {
                        binding.tvSkip.visibility = View.VISIBLE
                        binding.dot1.setImageResource(R.drawable.ic_view_un_select)
                        binding.dot2.setImageResource(R.drawable.ic_view_un_select)
                        binding.dot3.setImageResource(R.drawable.ic_view_select)
                        binding.dot4.setImageResource(R.drawable.ic_view_un_select)
                        AnalyticsHolder.getAnalytics().logEvent(null, "Onboard_Click_Next2")
                        binding.frAds.hide()
                        return
                    }
                    3 -> {
                        binding.tvSkip.hide()
                        binding.dot1.setImageResource(R.drawable.ic_view_un_select)
                        binding.dot2.setImageResource(R.drawable.ic_view_un_select)
                        binding.dot3.setImageResource(R.drawable.ic_view_un_select)
                        binding.dot4.setImageResource(R.drawable.ic_view_select)
                        AnalyticsHolder.getAnalytics().logEvent(null, "Onboard_Click_Getstarted")
                        // Ads switched off, or any failure reading the flag, counts as disabled.
                        val nativeOnBoardingPage4Enabled = try {
                            if (AdsManager.enabled) {
                                AdsManager.remoteConfig.getBoolean(
                                    "on_native_on_boarding_page_4"
                                )
                            } else false
                        } catch (e: Exception) {
                            e.printStackTrace()
                            false
                        }

                        if (!nativeOnBoardingPage4Enabled) {
                            binding.frAds.hide()
                            return
                        }


                    }
                    else -> return
                }
                // Reached only for page 0, or for page 3 with the flag on.
                binding.frAds.visibility = View.VISIBLE
            }
        }
        binding.viewPager.registerOnPageChangeCallback(pageCallback)
        val onBoardingItems: MutableList<OnBoardingItem> = ArrayList<OnBoardingItem>()
        onBoardingItems.add(
            OnBoardingItem(
                R.drawable.ic_on_boarding_1,
                R.string.app_name_2,
                R.string.title_on_boarding_1
            )
        )

        onBoardingItems.add(
            OnBoardingItem(
                R.drawable.ic_on_boarding_2,
                R.string.app_name_2,
                R.string.title_on_boarding_2
            )
        )

        onBoardingItems.add(
            OnBoardingItem(
                R.drawable.ic_on_boarding_3,
                R.string.app_name_2,
                R.string.title_on_boarding_3
            )
        )

        onBoardingItems.add(
            OnBoardingItem(
                R.drawable.ic_on_boarding_4,
                R.string.app_name_2,
                R.string.title_on_boarding_4
            )
        )
        // The adapter is created at the top of initViews, so this block runs; the whole list is
        // swapped in with one change notification.
        adapter?.let { adapter->
            adapter.items.clear()
            adapter.items.addAll(onBoardingItems)
            adapter.notifyDataSetChanged()
        }

        // Registered before the first load, so an ad that becomes ready later still reaches
        // onAdReady; onDestroy removes the registration.
        AdsCache.adCallback = this
        loadNativeAd()

    }


    /**
     * The VIP branch passes EXTRA_VIP_ON_BOARDING set to true, and the other branch passes no
     * extras.
     */
    fun openNextScreen() {
        if (isVipUser) openActivity(
            IapActivity::class.java,
            bundleOf("EXTRA_VIP_ON_BOARDING" to true)
        )
        else openActivity(
            MainActivity::class.java, null
        )
        // Closes this screen and the activities below it in the task, so pressing back from the
        // next screen does not return here.
        finishAffinity()

    }

    private fun loadNativeAd() {
        // When the device is offline, ads are off or the user is premium, the shimmer placeholder
        // is hidden and no ad is shown.
        if (!NetworkUtils.isOnline(this) || !AdsManager.isAdEnabled || PremiumManager.getInstance().isPremium) {
            binding.shimmerAds.shimmerNativeLarge.hide()
            return
        }
        if (!nativeAdRequested) {
            val nativeAd = AdsCache.nativeAd
            // Only an ad already in the cache is used. Without one, the shimmer is hidden and a
            // later onAdReady or onAdRetry can try again.
            if (nativeAd != null) {
                val shimmerLayout = binding.shimmerAds.shimmerNativeLarge
                // The shimmer is shown and passed to the loader together with the ad container.
                shimmerLayout.visibility = View.VISIBLE
                NativeAdLoader.getInstance().populateNativeAd(this, nativeAd, binding.frAds, shimmerLayout)
                nativeAdRequested = true
            } else {
                binding.shimmerAds.shimmerNativeLarge.hide()
            }
        }
    }

    override fun onAdReady() {
        val nativeAd = AdsCache.backupNativeAd
        // A cached ad is populated through loadNativeAd, which shows it once.
        if (AdsCache.nativeAd != null) {
            loadNativeAd()
        } else {
            // There is no primary cached ad here, so the placeholder is dropped instead of
            // waiting.
            binding.shimmerAds.shimmerNativeLarge.hide()
        }
    }

    override fun onResume() {
        super.onResume()
        // A user who is premium on return has the ad placeholder hidden, even if an ad was loaded
        // earlier.
        if (PremiumManager.getInstance().isPremium) binding.shimmerAds.shimmerNativeLarge.hide()
    }

    override fun onAdRetry() {
        // Goes through the same guards as the first load, so a retry after an ad has been
        // populated changes nothing.
        loadNativeAd()
    }

    override fun onDestroy() {
        // The static cache keeps no callback to a finished screen.
        if (AdsCache.adCallback === this) AdsCache.adCallback = null
        super.onDestroy()
    }


}
