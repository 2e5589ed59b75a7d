/*
 * Shared slot for the loaded rewarded ad. The AdMob load sets it and dismissal of the shown ad
 * clears it.
 */
package app.ads

import app.admodels.RewardAdItem

object RewardAdStore {
    /** The rewarded ad ready to show, once one has loaded. */
    @JvmField
    var rewardAd: RewardAdItem? = null
}
