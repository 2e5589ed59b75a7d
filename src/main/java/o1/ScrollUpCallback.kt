package o1

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.View
import app.ui.charging.HomeFragment

/** Pull to refresh starts only when the home list is at its top. */
class ScrollUpCallback(private val fragment: HomeFragment, type: Int) : SwipeRefreshLayout.OnChildScrollUpCallback {
    override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean =
        fragment.binding.rvCategories.canScrollVertically(-1)
}
