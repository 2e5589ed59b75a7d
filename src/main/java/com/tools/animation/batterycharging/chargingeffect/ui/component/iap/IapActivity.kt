/*
 * Shows a subscription paywall with three plans, fills each plan's price from BillingManager, and
 * starts a purchase for the chosen plan when continue is tapped. initViews installs the
 * BillingManager listener, and the continue handler and the purchase sheet report back through it.
 * The plan rows in setClickListeners only change their visuals and selectedProductId, which the
 * continue handler reads. A finished purchase or a back press leaves in one of two ways chosen
 * from intent extras: MainActivity opened with EXTRA_APPLY_DONE, or RESULT_OK handed back to the
 * caller. onResume shows or hides the subscription-management link from the purchased flag each
 * time the screen returns to the front.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.iap

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.core.os.bundleOf

import app.analytics.AnalyticsHolder
import anim.AnimatorListener
import base.BaseActivity
import billing.BillingManager
import billing.PurchaseBottomSheetFragment
import config.BillingConfig
import app.databinding.ActivityIapBinding
import app.dialog.SubSuccessDialog
import extensions.hide
import extensions.setClickListener
import extensions.show
import listener.BillingListener
import util.isEuropeCountry

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.bumptech.glide.Glide
import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.MainActivity

class IapActivity : BaseActivity<ActivityIapBinding>() {

    companion object {
        const val ZERO_CODE = 0
    }

    @SuppressLint("StringFormatInvalid")
    override fun initViews() {
        Glide.with(this)
            .load(R.drawable.ic_premium_iap_2)
            .into(binding.ivPremium)

        // Each row shows the price BillingManager reports for the same product id that the row's
        // click handler later stores, so these ids and the ones in setClickListeners must stay in
        // step. The price fills the format argument of the week, month or year string resource.
        binding.textWeek.text = getString(R.string.week,BillingManager.getInstance().getPrice("sub_week_3.99"))
        binding.textMonth.text = getString(R.string.month,BillingManager.getInstance().getPrice("sub_month_8.99"))
        binding.textYear.text = getString(R.string.year,BillingManager.getInstance().getPrice("sub_year_24.99"))

        // Assigning the listener replaces whatever BillingManager held before, so callbacks reach
        // the screen that assigned it most recently.
        BillingManager.getInstance().listener = object : BillingListener {
            override fun onPurchaseSuccess(productId: String, purchaseToken: String) {
                // The dialog's callback picks the exit. If either EXTRA_VIP_HOME or
                // EXTRA_VIP_ON_BOARDING is true, MainActivity opens with EXTRA_APPLY_DONE and this
                // screen finishes. Any other caller gets RESULT_OK with an empty Intent.
                SubSuccessDialog(this@IapActivity) {
                    if(intent.getBooleanExtra("EXTRA_VIP_HOME", false) ||
                       intent.getBooleanExtra("EXTRA_VIP_ON_BOARDING", false))
                    {
                        startActivityWith(MainActivity::class.java, bundleOf("EXTRA_APPLY_DONE" to true))
                        finish()
                    } else {
                        val intent = Intent()
                        setResult(RESULT_OK, intent)
                        finishActivity()
                    }

                }.show()

                // This event is logged right after the dialog is shown, not when it is dismissed.
                AnalyticsHolder.getInstance().logEvent(null, "IAP_Purchase_Success")
            }

            // A cancel only shows a short toast and logs an event; the screen stays open so
            // another plan can be tried.
            override fun onPurchaseCancel() {
                Toast.makeText(
                    this@IapActivity,
                    getString(R.string.user_canceled_billing),
                    Toast.LENGTH_SHORT
                ).show()

                AnalyticsHolder.getInstance().logEvent(null, "IAP_Purchase_Cancel")
            }

            override fun onError(errorMessage: String) {

            }
        }

        // The same Animation instance that starts on viewAnimation is handed to AnimatorListener
        // along with the activity.
        val anim = AnimationUtils.loadAnimation(this, R.anim.left_right)
        binding.viewAnimation.startAnimation(anim)
        anim.setAnimationListener(AnimatorListener(this, anim))
    }

    /**
     * Only EXTRA_VIP_ON_BOARDING routes to MainActivity here. A caller that set only
     * EXTRA_VIP_HOME gets RESULT_OK back, like a plain caller. super.onBackPressed is not called,
     * so both branches end the screen themselves. The close button reuses this method, so it
     * follows the same routing and logs the same event.
     */
    override fun onBackPressed() {
        if(intent.getBooleanExtra("EXTRA_VIP_ON_BOARDING", false)) {
            startActivityWith(MainActivity::class.java, bundleOf("EXTRA_APPLY_DONE" to true))
            finish()
        } else {
            val intent = Intent()
            setResult(RESULT_OK, intent)
            finishActivity()
        }
        AnalyticsHolder.getInstance().logEvent(null, "IAP_Click_Back")
    }

    /**
     * The check runs on every resume rather than once in initViews. Coming back from the store's
     * subscription page or from a purchase therefore refreshes whether the cancel link is visible.
     */
    override fun onResume() {
        super.onResume()
        if (BillingManager.getInstance().isPurchased) {
            binding.layoutTextCancel.show()
        } else {
            binding.layoutTextCancel.hide()
        }
    }

    override fun setClickListeners() {
        binding.ivClose.setClickListener {
            onBackPressed()
        }
        // This opens the store's subscription management page with ACTION_VIEW, and the user
        // returns through onResume.
        binding.layoutTextCancel.setClickListener{
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"))
            startActivity(intent)
        }
        // Each of the three row handlers sets its own check icon and background to on and the
        // other two to off, so only one row looks selected. Each then stores that row's product id
        // for the continue handler.
        binding.layoutWeekly.setClickListener {
            binding.ivCheckWeekly.setImageResource(R.drawable.ic_circle_on)
            binding.ivCheckMonthly.setImageResource(R.drawable.ic_circle_off)
            binding.ivCheckYearly.setImageResource(R.drawable.ic_circle_off)

            binding.layoutWeekly.setBackgroundResource(R.drawable.bg_item_iap_on)
            binding.layoutMonthly.setBackgroundResource(R.drawable.bg_item_iap_off)
            binding.layoutYearly.setBackgroundResource(R.drawable.bg_item_iap_off)

            selectedProductId = "sub_week_3.99"
        }
        binding.layoutMonthly.setClickListener {
            binding.ivCheckWeekly.setImageResource(R.drawable.ic_circle_off)
            binding.ivCheckMonthly.setImageResource(R.drawable.ic_circle_on)
            binding.ivCheckYearly.setImageResource(R.drawable.ic_circle_off)

            binding.layoutWeekly.setBackgroundResource(R.drawable.bg_item_iap_off)
            binding.layoutMonthly.setBackgroundResource(R.drawable.bg_item_iap_on)
            binding.layoutYearly.setBackgroundResource(R.drawable.bg_item_iap_off)

            selectedProductId = "sub_month_8.99"
        }
        binding.layoutYearly.setClickListener {
            binding.ivCheckWeekly.setImageResource(R.drawable.ic_circle_off)
            binding.ivCheckMonthly.setImageResource(R.drawable.ic_circle_off)
            binding.ivCheckYearly.setImageResource(R.drawable.ic_circle_on)

            binding.layoutWeekly.setBackgroundResource(R.drawable.bg_item_iap_off)
            binding.layoutMonthly.setBackgroundResource(R.drawable.bg_item_iap_off)
            binding.layoutYearly.setBackgroundResource(R.drawable.bg_item_iap_on)

            selectedProductId = "sub_year_24.99"
        }
        // For example, with the yearly row picked and isEuropeCountry() false, productId becomes
        // the weekly id. The monthly default with the check true stays monthly.
        binding.layoutTextContinue.setClickListener {
            // Monthly and yearly are only bought when the check passes, otherwise weekly is used
            val productId =
                if (selectedProductId == "sub_month_8.99" && this.isEuropeCountry()) {
                    "sub_month_8.99"
                } else if (selectedProductId == "sub_year_24.99" && this.isEuropeCountry()) {
                    "sub_year_24.99"
                } else {
                    "sub_week_3.99"
                }
            val billingManager = BillingManager.getInstance()

            // With no billing connection, the listener gets an error and the handler returns
            // before any flow starts, so the continue event below is not logged.
            if (billingManager.billingConnection == null) {
                if (billingManager.listener != null) {
                    billingManager.listener?.onError("Billing error init")
                }
                return@setClickListener
            }

            // In test mode the chosen plan is ignored. testProductDetails serves only as a
            // readiness check, and the fixed test entry from testProducts is shown in
            // PurchaseBottomSheetFragment. The sheet receives the current listener to report its
            // result.
            if (BillingConfig.isTestMode) {
                if (billingManager.testProductDetails == null) {
                    if (billingManager.listener != null) {
                        billingManager.listener?.onError("Billing error init")
                    }
                    return@setClickListener
                }
                val productDetails =
                    billingManager.testProducts["android.test.purchased"]
                Log.d("PurchaseEG", "purchase: ${productDetails!!}")
                if (BillingConfig.isTestMode) {
                    PurchaseBottomSheetFragment(
                        productDetails,
                        this@IapActivity,
                        billingManager.listener
                    ).show()
                } else {
                    billingManager.pendingProductId =
                        "android.test.purchased"
                    billingManager.pendingType = 1
                    val productDetailsParamsList = listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .build()
                    )
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()
                    val billingResult: BillingResult =
                        billingManager.billingClient.launchBillingFlow(this,billingFlowParams)
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.USER_CANCELED -> {
                            billingManager.listener?.onError("Request Canceled")
                        }
                        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                            billingManager.listener?.onError("Network error.")
                        }
                        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                            billingManager.listener?.onError("Billing not supported for type of request")
                        }
                        BillingClient.BillingResponseCode.ERROR -> {
                            billingManager.listener?.onError("Error completing request")
                        }
                        else -> {}
                    }
                }
            } else {
                // For real purchases, ProductDetails is looked up by the resolved id. If products
                // has no entry, nothing is launched and no error is reported, but the continue
                // event is still logged.
                val productDetail = billingManager.products[productId]
                if (productDetail != null) {
                    // The offer token comes from the last entry of subscriptionOfferDetails, so
                    // the offer bought depends on the order of that list. With two offers, index 1
                    // is used.
                    val offerToken =billingManager.products[productId]!!.subscriptionOfferDetails!![billingManager.products[productId]!!.subscriptionOfferDetails!!.size - 1].offerToken
                    val productDetailsParamsList = listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetail)
                            .setOfferToken(offerToken)
                            .build()
                    )
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()

                    // launchBillingFlow only reports whether the flow could start. The purchase
                    // outcome arrives later through the billing client's purchase-update callback,
                    // not through this value. Four known failure codes become onError messages,
                    // and every other code, OK included, is ignored here.
                    val billingResult = billingManager.billingClient.launchBillingFlow(this,billingFlowParams)
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.USER_CANCELED -> {
                            billingManager.listener?.onError("Request Canceled")
                        }
                        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                            billingManager.listener?.onError("Network error.")
                        }
                        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                            billingManager.listener?.onError("Billing not supported for type of request")
                        }
                        BillingClient.BillingResponseCode.ERROR -> {
                            billingManager.listener?.onError("Error completing request")
                        }
                        else -> {}
                    }
                }
            }
            // This line is reached on every path that did not return early. A missing connection
            // or missing test details skips the event, while a missing product or a failed launch
            // still logs it.
            AnalyticsHolder.getInstance().logEvent(null, "IAP_Click_Continue")
        }

        // The policy and terms links each open an external page with ACTION_VIEW and do not close
        // this screen.
        binding.textPolicy.setClickListener {
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/gampolicy2023"))
            startActivity(browserIntent)
        }
        binding.textTermOfService.setClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse("https://sites.google.com/view/gamtermservice"))
            startActivity(intent)
        }
    }

    /**
     * The default is the monthly id. Tapping continue without picking a row buys monthly when
     * isEuropeCountry() is true and weekly otherwise.
     */
    private var selectedProductId: String = "sub_month_8.99"

    override fun getLayoutId(): Int =
        R.layout.activity_iap
}
