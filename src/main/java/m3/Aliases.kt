package m3

typealias PremiumHolder = billing.BillingManager
typealias AdStateManager = billing.BillingManager
