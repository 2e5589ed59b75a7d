// Stand-in for Google's User Messaging Platform (not served): a consent service, not rebuilt.
// Consent is not required, unless a test's own call (ConsentInformation.requireForTest) requires
// it and chooses how the form is answered.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation consentInformation = new ConsentInformation();

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success,
            OnConsentFormLoadFailureListener failure) {
        // Answers synchronously with no network fetch; only a test answer of ANSWER_ERROR makes
        // the load fail.
        if (consentInformation.answer == ConsentInformation.ANSWER_ERROR) {
            failure.onConsentFormLoadFailure(new FormError());
        } else {
            success.onConsentFormLoadSuccess(new ConsentForm(consentInformation));
        }
    }
}
