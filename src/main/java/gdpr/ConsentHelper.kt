/*
 * Wraps the User Messaging Platform consent flow. showConsentForm first requests a consent-info
 * update. Only if a form is then available does it load and show that form. Each outcome goes to
 * the ConsentListener: skipped, shown, an error, or the final answer on whether ads may be
 * requested. The other two methods read the consent state already stored and make no request.
 */
package gdpr

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import consent.ConsentListener

/** The GDPR consent form (UMP): whether it is needed, showing it, and whether ads may be requested. */
object ConsentHelper {
    /** The consent state of the last form shown; reset() forgets its answer. */
    var consentForm: ConsentInformation? = null

    /**
     * Every status other than REQUIRED returns false, including one that was never fetched.
     */
    fun isConsentNeeded(context: Context): Boolean =
        UserMessagingPlatform.getConsentInformation(context).consentStatus == ConsentInformation.ConsentStatus.REQUIRED

    fun canRequestAds(activity: Activity): Boolean = UserMessagingPlatform.getConsentInformation(activity).canRequestAds()

    fun showConsentForm(listener: ConsentListener) {
        // Without an activity, nothing is requested and the listener is never called.
        val activity = listener.getActivity() ?: return
        val information = UserMessagingPlatform.getConsentInformation(activity)
        consentForm = information
        // Failures at either stage, the info update or the form load, end in onConsentFormError;
        // form.show reports its own error the same way.
        information.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(), {
            if (!information.isConsentFormAvailable) {
                listener.onConsentSkipped()
                return@requestConsentInfoUpdate
            }
            UserMessagingPlatform.loadConsentForm(activity, { form ->
                listener.onConsentFormShown()
                form.show(activity) { error ->
                    if (error != null) listener.onConsentFormError(error)
                    else listener.onConsentResult(information.canRequestAds())
                }
            }, { error -> listener.onConsentFormError(error) })
        }, { error -> listener.onConsentFormError(error) })
    }
}
