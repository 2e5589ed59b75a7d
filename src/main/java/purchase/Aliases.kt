/*
 * Two alias names for the same billing.BillingManager type.
 */
package purchase

typealias PurchaseManager = billing.BillingManager
typealias PremiumManager = billing.BillingManager
