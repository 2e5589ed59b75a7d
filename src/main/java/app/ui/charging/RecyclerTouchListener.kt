/*
 * Watches raw touches on the list without consuming them. Only MOVE, UP and CANCEL change the
 * banner; DOWN leaves it as it is.
 */
package app.ui.charging

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import billing.BillingManager

/** While the home list is dragged the no-ads banner hides; it comes back on release for users who have not bought. */
class RecyclerTouchListener(private val activity: Activity, private val banner: View) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> banner.visibility = View.GONE
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                if (!BillingManager.getInstance().isPurchased) banner.visibility = View.VISIBLE
        }
        // Returning false leaves the touch to the list itself, so scrolling still works with this
        // listener attached.
        return false
    }
}
