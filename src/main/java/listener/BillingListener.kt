/*
 * Three outcomes: success with product id and purchase token, cancel, or error text.
 */
package listener

/** How a purchase started on the purchase screen ended. */
interface BillingListener {
    fun onPurchaseSuccess(productId: String, purchaseToken: String)
    fun onPurchaseCancel()
    fun onError(errorMessage: String)
}
