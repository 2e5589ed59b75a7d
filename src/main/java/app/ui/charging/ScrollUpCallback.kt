/*
 * Answers the refresh layout's question of whether the list can still scroll up (direction -1); a
 * pull starts a refresh only when it cannot.
 */
package app.ui.charging

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.View

/** Pull to refresh starts only when the home list is at its top. */
class ScrollUpCallback(private val fragment: HomeFragment) : SwipeRefreshLayout.OnChildScrollUpCallback {
    override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean =
        fragment.binding.rvCategories.canScrollVertically(-1)
}
