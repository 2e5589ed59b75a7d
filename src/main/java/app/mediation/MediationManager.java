/*
 * Keeps one shared instance that holds the ad settings in Config. Native loads go through a single
 * private loader that reports only failure, and the container overload cleans up the UI before
 * telling the listener. populateNativeAd later swaps a loaded ad into the container. Interstitials
 * are never shown here; the call passes straight to the callback.
 */
package app.mediation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import admodel.NativeAdWrapper;
import app.admodels.AdItem;
import app.callbacks.AdCallback;
import app.callbacks.NativeAdListener;

/**
 * Loads and shows ads through the configured network: 0 is AdMob/GAM, 1 AppLovin. A native load
 * that gets no ad empties its container and hides its shimmer.
 */
public class MediationManager {
    /**
     * Created at class load; get and getInstance both return this same object, so a change to
     * Config is seen by every caller.
     */
    public static final MediationManager instance = new MediationManager();
    public final Config config = new Config();

    public static MediationManager getInstance() {
        return instance;
    }

    public static MediationManager get() {
        return instance;
    }

    public static final class Config {
        public int provider;
        /**
         * provider is read back through getType and adPosition through getGamUnitId; nothing in
         * this class branches on either.
         */
        public String adPosition = "";

        public int getType() {
            return provider;
        }

        public String getGamUnitId() {
            return adPosition;
        }
    }

    public void loadNative(Activity activity, String adUnitId, int layoutId, ViewGroup container,
            ShimmerFrameLayout shimmer, NativeAdListener listener) {
        // Order matters: the container is cleared and the shimmer hidden before the listener runs,
        // so the listener sees the slot already empty.
        load(activity, adUnitId, () -> {
            container.removeAllViews();
            shimmer.setVisibility(View.GONE);
            listener.onAdFailedToLoad();
        });
    }

    public void loadNative(Activity activity, String adUnitId, int layoutId, NativeAdListener listener) {
        load(activity, adUnitId, listener::onAdFailedToLoad);
    }

    private void load(Activity activity, String adUnitId, Runnable onFailed) {
        new AdLoader.Builder(activity, adUnitId).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                onFailed.run();
            }
        }).build().loadAd(new AdRequest());
    }

    public void populateNativeAd(Activity activity, NativeAdWrapper nativeAd, ViewGroup container, ShimmerFrameLayout shimmer) {
        if (container != null) {
            // Removing old children first keeps at most one ad in the slot; a null container skips
            // this step, but shimmer must not be null.
            container.removeAllViews();
            container.addView(nativeAd.adView);
        }
        shimmer.setVisibility(View.GONE);
    }

    /** Without a loaded interstitial there is nothing to show, and the flow goes on at once. */
    public void showInterstitial(Activity activity, AdItem ad, AdCallback callback) {
        callback.onNextAction();
    }
}
