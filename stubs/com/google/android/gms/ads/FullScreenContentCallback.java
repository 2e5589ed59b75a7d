// Stand-in for Google Mobile Ads (not served): events of a full-screen ad; never fired, since no
// ad is ever shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
