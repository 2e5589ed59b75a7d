// Stand-in for AppLovin MAX (not served): the reward of a rewarded ad.
package com.applovin.mediation;

public interface MaxReward {
}
