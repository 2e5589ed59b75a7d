/*
 * A single shared billing object used across the app. init builds the client and connects. The
 * setup callback records the ready client and fetches the offered subscriptions into products.
 * Purchase results set isPurchased and go to whichever listener was set last, and getPrice reads
 * prices from the fetched details.
 */
package billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.BillingListener;

/**
 * The one "is premium" state: true once a subscription is bought. It connects to Play Billing at
 * start and looks up the three subscriptions the purchase screen offers.
 */
public class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Created when the class loads; getInstance and get both return it, and it already exists
     * before init has been called.
     */
    public static final BillingManager instance = new BillingManager();
    private static final String[] SUBSCRIPTIONS = {"sub_week_3.99", "sub_month_8.99", "sub_year_24.99"};

    /**
     * Only ever set to true in this class, by an OK purchase update, and it starts false in each
     * process.
     */
    public boolean isPurchased;
    /**
     * Receives purchase outcomes. The purchase sheet replaces it before each flow, and while it is
     * null, outcomes are dropped.
     */
    public BillingListener listener;
    public BillingClient billingClient;
    /** The connected client; null until billing is set up. */
    public BillingClient billingConnection;
    public ProductDetails testProductDetails;
    public final Map<String, ProductDetails> testProducts = new HashMap<>();
    public final Map<String, ProductDetails> products = new HashMap<>();
    public String pendingProductId;
    public int pendingType;

    protected BillingManager() {
    }

    public static BillingManager getInstance() {
        return instance;
    }

    public static BillingManager get() {
        return instance;
    }

    public boolean isPremium() {
        return isPurchased;
    }

    public void init(Context context) {
        // This object is the client's purchase listener, so onPurchasesUpdated handles every flow
        // launched through billingClient.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // When setup fails, nothing is fetched and billingConnection stays null, so getPrice
        // returns an empty string for every product.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        billingConnection = billingClient;
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (String id : SUBSCRIPTIONS) {
            productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id)
                    .setProductType(BillingClient.ProductType.SUBS).build());
        }
        // The details arrive later on the library's callback, and products stays empty until then.
        // Any id the store does not return never gets an entry.
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(productList).build(),
                (queryResult, details) -> {
                    for (ProductDetails productDetails : details) {
                        products.put(productDetails.getProductId(), productDetails);
                    }
                });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        int code = result.getResponseCode();
        // OK with a list marks the user premium and reports each purchase with its first product
        // id and its token.
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                isPurchased = true;
                if (listener != null) {
                    listener.onPurchaseSuccess(purchase.getProducts().get(0), purchase.getPurchaseToken());
                }
            }
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            if (listener != null) {
                listener.onPurchaseCancel();
            }
        } else if (listener != null) {
            listener.onError("Billing error " + code);
        }
    }

    /** The first price of the product's last offer, or "" while the product is unknown. */
    public String getPrice(String productId) {
        ProductDetails details = products.get(productId);
        if (details == null || details.getSubscriptionOfferDetails() == null || details.getSubscriptionOfferDetails().isEmpty()) {
            return "";
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        // Uses the last offer in the list and the first phase inside it, so the order in which the
        // store returns offers decides which price appears.
        return offers.get(offers.size() - 1).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
    }
}
