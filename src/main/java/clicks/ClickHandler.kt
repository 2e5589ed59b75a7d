/*
 * A click listener bound to one row's item. It reads onCategoryClick at click time, so a listener
 * set after binding still gets the tap; while it is null, a tap does nothing.
 */
package clicks

import android.view.View
import app.ui.charging.CategoryAdapterDelegate
import model.CategoryWithPhotos

/** A home row's "see more": hands the row's category to the adapter's listener. */
class ClickHandler(private val adapter: CategoryAdapterDelegate, private val item: CategoryWithPhotos) :
    View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onCategoryClick?.invoke(item)
    }
}
