/*
 * Shows a three-column, paged grid of photos for one category taken from the launching intent,
 * with a native ad above it for users without a purchase. initView reads the category, builds the
 * adapter and grid, and requests the ad. observerData then links the adapter to network recovery,
 * to the progress bar and pull-to-refresh, to a Pager flow for that category, and to purchase
 * updates. onClickViews adds item handlers that open ApplyBatteryActivity, sometimes after an
 * interstitial. The adapter is shared by all three and every later use goes through ?., so
 * initView must run first or that wiring is silently skipped.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.see_more

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.util.TypedValue

import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.cachedIn
import androidx.recyclerview.widget.GridLayoutManager

import base.BaseActivity
import base.PhotoAdapter
import base.PhotoPagingSourceFactory

import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.app.GlobalApp
import com.tools.animation.batterycharging.chargingeffect.models.CategoryModel
import com.tools.animation.batterycharging.chargingeffect.ui.component.apply.ApplyBatteryActivity

import config.AdsConfig
import config.AdsHelper

import app.databinding.ActivitySeeMoreBinding

import extensions.hide
import extensions.setClickListener
import extensions.show

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import androidx.paging.PagingConfig
import app.admodels.AdItem
import app.callbacks.AdCallback
import billing.BillingManager
import app.mediation.MediationManager
import logging.Logger

import utils.GridSpacingItemDecoration
import utils.NetworkLiveData

class SeeMoreActivity : BaseActivity<ActivitySeeMoreBinding>() {
    private val viewModel: SeeMoreViewModel by viewModels()
    /**
     * Read once from the intent. If it is missing or of another type it stays null: the title
     * keeps its layout text and no pages are requested.
     */
    private var category: CategoryModel? = null
    private var adapter: PhotoAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_see_more
    }

    override fun initView() {
        // Android 13 and later use the typed getSerializableExtra. Older versions use the untyped
        // call with a safe cast, so a wrong type gives null instead of throwing.
        category = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("KEY_INTENT_CATEGORY", CategoryModel::class.java)
        } else {
            intent.getSerializableExtra("KEY_INTENT_CATEGORY") as? CategoryModel
        }
        category?.let {
            mBinding.tvTitle.text = it.name
        }

        adapter = PhotoAdapter()

        // Xử lý RecyclerView
        val context = this@SeeMoreActivity
        with(mBinding.rvPhoto) {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, 3)
            // Converts 4dp to pixels for this screen's density and rounds to the nearest pixel.
            // For example, at density 2.75 this is 4 × 2.75 = 11 px.
            addItemDecoration(GridSpacingItemDecoration(3, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics))))
            // The qualified this is required because, inside with(rvPhoto), a bare adapter would
            // refer to the RecyclerView's own adapter property.
            adapter = this@SeeMoreActivity.adapter
        }

        // Logic quảng cáo
        if (AdsHelper.canShowNative() && !BillingManager.getInstance().isPurchased) {
            // The ad is requested only when AdsHelper allows a native ad and no purchase is
            // recorded. Otherwise the container is emptied so no ad space is left behind.
            MediationManager.instance.loadNative(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                R.layout.layout_native_on_boarding_old_v2,
                mBinding.frAds,
                mBinding.includeNative.shimmerNativeLarge,
                object : AdCallback() {
                    override fun onFailedToLoad() {
                        // After a load or show failure the container is cleared. A successful load
                        // needs no extra handling.
                        mBinding.frAds.removeAllViews()
                    }

                    override fun onFailedToShow() {
                        mBinding.frAds.removeAllViews()
                    }

                    override fun onAdLoaded(ad: AdItem) {
                    }
                }
            )
        } else {
            mBinding.frAds.removeAllViews()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observerData() {
        // Thử tải lại khi có mạng trở lại
        NetworkLiveData(this).observe(this) { isOnline ->
            if (isOnline) {
                // Each time the network reports it is online again, the adapter retries its failed
                // page loads.
                lifecycleScope.launch {
                    adapter?.retry()
                }
            }
        }

        adapter?.let { photoAdapter ->
            photoAdapter.addLoadStateListener { loadState ->
                val refreshState = loadState.refresh
                val pb = mBinding.progressBar
                // Only the refresh state, meaning the first or a reloaded page, drives the
                // progress bar. Append states are ignored.
                when (refreshState) {
                    is LoadState.Error -> {
                        Logger.d("loadState: Error $loadState")
                        pb.hide()
                    }
                    is LoadState.NotLoading -> pb.hide()
                    is LoadState.Loading -> {
                        pb.show()
                        // Returning here keeps the pull-to-refresh spinner running while loading.
                        // Error and NotLoading fall through and stop it.
                        return@addLoadStateListener
                    }
                }
                mBinding.swipeRefresh.isRefreshing = false
            }
        }

        // Tải dữ liệu phân trang theo danh mục
        lifecycleScope.launch {
            // Pages hold 10 items and numbering starts at key 1. Each page comes from a source
            // built from the view model and the category code.
            category?.let { model ->
                Pager(
                    config = PagingConfig(pageSize = 10),
                    initialKey = 1,
                    pagingSourceFactory = PhotoPagingSourceFactory(viewModel, model.category_code)
                )
                    .flow
                    .cachedIn(viewModel.viewModelScope)
                    .catch {
                        // Upstream errors are only logged. After catch, the flow completes, so
                        // this collector receives no further PagingData.
                        Logger.d("catch: $it")
                    }
                    .collect { pagingData ->
                        Logger.d("getFullWallpaper: $pagingData")
                        // Each emitted PagingData replaces what the adapter shows.
                        adapter?.submitData(pagingData)
                    }
            }
        }

        mBinding.swipeRefresh.setOnRefreshListener {
            // Reloads from the first key. The load-state listener above stops the spinner when
            // loading finishes.
            adapter?.refresh()
        }

        // Cập nhật khi Purchase OK
        GlobalApp.purchaseOK.observe(this) {
            // Only a true value redraws every row. The flag is then set back to false.
            if (it) {
                adapter?.notifyDataSetChanged()
                GlobalApp.purchaseOK.value = false
            }
        }
    }

    override fun onClickViews() {
        mBinding.ivBack.setClickListener {
            onBack()
        }

        // The interstitial is shown only when AdsConfig is ready, no purchase exists and the ad
        // object is ready. ApplyAdCallback receives the photo. In every other case
        // ApplyBatteryActivity opens directly with the photo under KEY_INTENT_PHOTO_MODEL.
        adapter?.onClickItem = { photoModel ->
            val isShowInter = AdsConfig.isReady()
            if (isShowInter && !BillingManager.getInstance().isPurchased) {
                val ads = AdsConfig.interstitialAd
                if (ads != null && ads.isReady()) {
                    MediationManager.instance.showInterstitial(
                        this,
                        AdsConfig.interstitialAd,
                        ApplyAdCallback(this, photoModel)
                    )
                } else {
                    val intent = Intent(this@SeeMoreActivity, ApplyBatteryActivity::class.java)
                    intent.putExtra("KEY_INTENT_PHOTO_MODEL", photoModel)
                    startActivity(intent)
                }
            } else {
                val intent = Intent(this@SeeMoreActivity, ApplyBatteryActivity::class.java)
                intent.putExtra("KEY_INTENT_PHOTO_MODEL", photoModel)
                startActivity(intent)
            }
        }

        // The apply action skips ads entirely and passes the photo under the same key through a
        // bundle.
        adapter?.onClickApply = { photoModel ->
            val bundle = bundleOf("KEY_INTENT_PHOTO_MODEL" to photoModel)
            showActivity(ApplyBatteryActivity::class.java, bundle)
        }
    }

    override fun onBackPressed() {
        // The system back action and the back icon both go through onBack.
        onBack()
    }

    override fun onResume() {
        super.onResume()
        // This is checked again on every resume, so a purchase made while paused still clears the
        // ad container.
        if (BillingManager.getInstance().isPurchased) {
            mBinding.frAds.removeAllViews()
        }
    }
}
