/*
 * A bottom sheet with one text row showing the product id. A tap points the shared manager's
 * listener at this sheet's listener, launches the purchase for that single product and closes the
 * sheet. The result arrives later through the manager's onPurchasesUpdated.
 */
package billing

import android.app.Activity
import android.widget.TextView
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.google.android.material.bottomsheet.BottomSheetDialog
import listener.BillingListener

/** Test mode's purchase sheet: tapping the product starts its billing flow. */
class PurchaseBottomSheetFragment(
    private val productDetails: ProductDetails,
    activity: Activity,
    private val listener: BillingListener?
) : BottomSheetDialog(activity) {
    init {
        setContentView(TextView(activity).apply {
            text = productDetails.productId
            setPadding(48, 48, 48, 48)
            setOnClickListener {
                val manager = BillingManager.getInstance()
                manager.listener = listener
                // Requires BillingManager.init to have run, since billingClient is null before it.
                manager.billingClient.launchBillingFlow(
                    activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(
                        listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build())
                    ).build()
                )
                dismiss()
            }
        })
    }
}
