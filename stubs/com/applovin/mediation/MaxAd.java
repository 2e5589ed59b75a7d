// Stand-in for AppLovin MAX (not served): a loaded ad; none is ever loaded here.
package com.applovin.mediation;

public interface MaxAd {
}
