/*
 * Outcome callbacks for a consent flow; form failures arrive as the UMP library's FormError.
 */
package consent

import android.app.Activity
import com.google.android.ump.FormError

/** How the consent form ended; getActivity is the screen that shows it. */
interface ConsentListener {
    fun getActivity(): Activity?
    fun onConsentResult(agreed: Boolean)
    fun onConsentSkipped()
    fun onConsentFormShown()
    fun onConsentFormError(formError: FormError)
}
