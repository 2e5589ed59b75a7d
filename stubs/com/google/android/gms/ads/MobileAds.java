// Stand-in for Google Mobile Ads (not served): an ad service, not rebuilt. It initialises at once;
// every load reports no fill through the SDK's failure callback, so nothing is ever shown.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new Object());
    }
}
