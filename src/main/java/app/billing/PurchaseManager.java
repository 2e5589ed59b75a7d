package app.billing;

/** The reward task's name for billing.BillingManager. */
public class PurchaseManager extends billing.BillingManager {
}
