/*
 * Decides how a photo gets applied from the apply screen. When remote config enables reward ads
 * and the user has not purchased, it shows a ready rewarded ad through the mediation provider,
 * AdMob or AppLovin, whose handlers wrap a RewardAdCallback that is given PhotoApplyAction.
 * Otherwise it runs PhotoApplyAction at once. If reward ads are on but none is ready, it shows a
 * retry toast and applies nothing. Analytics events mark the first and second watch clicks, based
 * on the shared watchedAdCount.
 */
package apply.tasks;

import android.util.Log;
import android.widget.Toast;

import app.admob.AdmobManager;
import app.admob.RewardContentCallback;
import app.admob.RewardEarnedListener;
import app.admodels.RewardAdItem;
import app.ads.RewardAdCallback;
import app.ads.RewardAdStore;
import app.analytics.AnalyticsHolder;
import app.applovin.AppLovinManager;
import app.applovin.RewardAdListener;
import app.mediation.AdmobRewardHandler;
import app.mediation.AppLovinRewardHandler;
import app.mediation.MediationManager;
import app.revenue.AdRevenueListener;

import billing.BillingManager;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.tools.animation.batterycharging.chargingeffect.R;
import com.tools.animation.batterycharging.chargingeffect.models.PhotoModel;
import com.tools.animation.batterycharging.chargingeffect.ui.component.apply.ApplyBatteryActivity;

import config.RemoteConfigHelper;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shows a rewarded ad before applying the photo; applies it directly when reward ads are off
 * or the user has purchased.
 */
public final class RewardedAdShowTask extends Lambda implements Function0 {
    public final ApplyBatteryActivity activity;
    public final int targetCount;
    public final PhotoModel photoModel;

    public RewardedAdShowTask(ApplyBatteryActivity activity, int targetCount, PhotoModel photoModel) {
        super(0);
        this.activity = activity;
        this.targetCount = targetCount;
        this.photoModel = photoModel;
    }

    @Override
    public final Object invoke() {
        ApplyBatteryActivity activity = this.activity;
        // A count of 0 means no ad has counted yet, so this logs the first watch click; a count of
        // 1 logs the second.
        if (activity.watchedAdCount == 0) {
            AnalyticsHolder.getAnalytics().logEvent(null, "Template_Click_Watch1");
        }

        if (activity.watchedAdCount == 1) {
            AnalyticsHolder.getAnalytics().logEvent(null, "Template_Click_Watch2");
        }

        // PhotoApplyAction does the counting and applying: it is invoked directly when no ad is
        // needed and handed to the ad callback otherwise.
        PhotoApplyAction fallback = new PhotoApplyAction(activity, this.targetCount, this.photoModel);
        // This starts false and is shared by reference with RewardAdCallback, which can read or
        // change it.
        Ref.BooleanRef wentInterstitial = new Ref.BooleanRef();
        // Both conditions must hold to show an ad; disabled reward ads or a purchased user go
        // straight to the else branch.
        if (RemoteConfigHelper.isRewardAdEnabled() && !BillingManager.getInstance().isPurchased) {
            RewardAdItem rewardAdManager = RewardAdStore.rewardAd;
            if (rewardAdManager != null) {
                boolean rewardReady;
                // An AdMob ad counts as ready as soon as it is present, while an AppLovin ad must
                // also report isReady.
                if (rewardAdManager.admobAd != null) {
                    rewardReady = true;
                } else {
                    MaxRewardedAd maxAd = rewardAdManager.maxAd;
                    if (maxAd != null && maxAd.isReady()) {
                        rewardReady = true;
                    } else {
                        rewardReady = false;
                    }
                }

                if (rewardReady) {
                    MediationManager adManager = MediationManager.getInstance();
                    RewardAdItem rewardAdManager1 = RewardAdStore.rewardAd;
                    // The activity and PhotoApplyAction go to RewardAdCallback, which both
                    // provider handlers receive, so the reward outcome reaches PhotoApplyAction
                    // through it.
                    RewardAdCallback fallback1 = new RewardAdCallback(wentInterstitial, activity, fallback);
                    boolean ready;
                    if (rewardAdManager1.admobAd == null) {
                        MaxRewardedAd maxAd1 = rewardAdManager1.maxAd;
                        if (maxAd1 == null || !maxAd1.isReady()) {
                            ready = false;
                        } else {
                            ready = true;
                        }
                    } else {
                        ready = true;
                    }

                    // When the ad is not ready, the ad step is skipped by calling onNextAction on
                    // the callback directly.
                    if (!ready) {
                        Log.e("GamAd", "forceShowRewardAd fail: reward ad not ready");
                        fallback1.onNextAction();
                    } else {
                        // 0 shows the AdMob reward ad, 1 the AppLovin one
                        switch (adManager.config.provider) {
                            case 0:
                                AdmobManager admob = AdmobManager.getInstance();
                                RewardedAd rewardADObject = rewardAdManager1.admobAd;
                                AdmobRewardHandler callback = new AdmobRewardHandler(fallback1, rewardAdManager1);
                                String adPos = adManager.config.adPosition;
                                // The purchase flag is read again here; if it is set, the reward
                                // is reported as earned with no ad shown.
                                if (BillingManager.getInstance().isPurchased) {
                                    callback.onUserEarnedReward(null);
                                } else if (rewardADObject == null) {
                                    // With no AdMob ad object, a new load starts for this ad unit
                                    // and position, and the current attempt is reported as failed
                                    // with code 0.
                                    admob.loadRewardAd(activity, admob.rewardAdUnitId, adPos);
                                    callback.onFailed(0);
                                } else {
                                    // The content callback is attached before show, so full-screen
                                    // events from this showing reach the handler; the earned
                                    // listener reports the reward.
                                    rewardADObject.setFullScreenContentCallback(new RewardContentCallback(admob, callback, activity, adPos, rewardADObject));
                                    rewardADObject.show(activity, new RewardEarnedListener(callback));
                                }
                                break;
                            case 1:
                                AppLovinManager appLovinAdManager = AppLovinManager.getInstance();
                                MaxRewardedAd rewardAdObject = rewardAdManager1.maxAd;
                                AppLovinRewardHandler callback1 = new AppLovinRewardHandler(fallback1, rewardAdManager1);
                                // Readiness is checked again at show time; if the ad is not ready,
                                // the handler gets a display failure with no error object.
                                if (rewardAdObject.isReady()) {
                                    rewardAdObject.setRevenueListener(new AdRevenueListener(activity, 3));
                                    rewardAdObject.setListener(new RewardAdListener(appLovinAdManager, callback1));
                                    rewardAdObject.showAd();
                                } else {
                                    String msg = "showRewardAd error -  reward ad not ready";
                                    Log.e("AppLovin", msg);
                                    callback1.onDisplayFailed(null);
                                }
                                break;
                        }
                    }

                    // Every path through the ready branch returns here, including a provider value
                    // other than 0 or 1, which shows nothing.
                    return Unit.INSTANCE;
                }
            }

            // Reached when reward ads are on but no ad is stored or neither provider's ad is
            // ready; only a toast appears, and PhotoApplyAction does not run.
            Toast.makeText(activity, activity.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();

            return Unit.INSTANCE;
        } else {
            // Without an ad, each call counts as one watch toward targetCount; with targetCount 1,
            // a single call applies the photo at once.
            fallback.invoke();

            return Unit.INSTANCE;
        }
    }
}
