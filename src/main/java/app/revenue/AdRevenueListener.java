/*
 * Writes each paid impression reported by AppLovin MAX to the debug log through Logger.tree, and
 * does nothing else.
 */
package app.revenue;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import logging.Logger;

/** Logs a paid impression of a shown ad. */
public final class AdRevenueListener implements MaxAdRevenueListener {
    public AdRevenueListener(Activity activity, int type) {
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        Logger.tree.debug("onAdRevenuePaid: " + ad);
    }
}
