/*
 * Another name for BillingManager, so callers can refer to it as PurchaseManager.
 */
package billing

typealias PurchaseManager = BillingManager
