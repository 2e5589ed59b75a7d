// Stand-in for Google Play Billing (not served): a billing service, not rebuilt. It connects at
// once, knows no products and sells nothing: the user stays unpaid. Only a test's own call may add
// a product (into BillingManager.products) or end a purchase flow (completeTestPurchase,
// cancelTestPurchase).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ERROR = 6;
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
    }

    private static BillingClient flowClient;
    private final PurchasesUpdatedListener listener;
    private String flowProductId;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Reports OK at once on the calling thread, unlike Play Billing, which binds to the Play
        // Store service and answers later.
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        // Always answers OK with an empty list, whatever was asked for; Play Billing looks the
        // products up on the store.
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), new ArrayList<>());
    }

    /** Opens the (absent) purchase sheet; the flow ends only when a test completes or cancels it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        flowProductId = params.productId;
        flowClient = this;
        return new BillingResult(BillingResponseCode.OK);
    }

    public static void completeTestPurchase() {
        BillingClient client = flowClient;
        flowClient = null;
        client.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                Collections.singletonList(new Purchase(client.flowProductId, "token-" + client.flowProductId)));
    }

    public static void cancelTestPurchase() {
        BillingClient client = flowClient;
        flowClient = null;
        client.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
