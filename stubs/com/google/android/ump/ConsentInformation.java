// Stand-in for Google's User Messaging Platform (not served): the consent state of this device.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {
    public static final class ConsentStatus {
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    /** How a test's user answers a required consent form. */
    public static final int ANSWER_AGREE = 1, ANSWER_REFUSE = 2, ANSWER_NO_FORM = 3, ANSWER_ERROR = 4;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    int answer;
    int status = ConsentStatus.NOT_REQUIRED;
    boolean canRequestAds = true;

    ConsentInformation() {
    }

    public void requireForTest(int answer) {
        this.answer = answer;
        reset();
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        // Always succeeds at once without asking the server; the status stays as requireForTest or
        // reset left it.
        success.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return status;
    }

    public boolean isConsentFormAvailable() {
        return status == ConsentStatus.REQUIRED && answer != ANSWER_NO_FORM;
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }

    /** Forgets the answer given, so a required form is asked for again. */
    public void reset() {
        status = answer == 0 ? ConsentStatus.NOT_REQUIRED : ConsentStatus.REQUIRED;
        canRequestAds = answer == 0;
    }
}
