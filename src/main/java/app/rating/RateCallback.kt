/*
 * Saves the rated flag, then sends the user to the app's store listing.
 */
package app.rating

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity

/** A good rating: remembers that the user rated, then opens the app's store page. */
class RateCallback(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        // apply writes the preference asynchronously, and the flag is set before either launch, so
        // it stays set even if no store page opens.
        activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("rated", true).apply()
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}
