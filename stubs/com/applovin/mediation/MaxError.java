// Stand-in for AppLovin MAX (not served): why a load or display failed.
package com.applovin.mediation;

public interface MaxError {
}
