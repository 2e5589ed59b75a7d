// Stand-in for AppLovin MAX (not served): a rewarded ad. No load ever fills, so no instance exists
// at run time.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;

public abstract class MaxRewardedAd {
    public abstract boolean isReady();

    public abstract void setListener(MaxRewardedAdListener listener);

    public abstract void setRevenueListener(MaxAdRevenueListener listener);

    public abstract void showAd();
}
