// Stand-in for Google's User Messaging Platform (not served): the consent form, answered as the
// test chose.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        // No form appears; the test's chosen answer alone decides whether ads may be requested.
        information.status = ConsentInformation.ConsentStatus.OBTAINED;
        information.canRequestAds = information.answer == ConsentInformation.ANSWER_AGREE;
        listener.onConsentFormDismissed(null);
    }
}
