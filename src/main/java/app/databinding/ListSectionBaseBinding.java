/*
 * Holds a list section's recycler view and its title and see-more labels as final fields that
 * ListSectionBinding fills from mapped slots; the 0 passed up means no observable local fields are
 * tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListSectionBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView seeMoreView;

    public ListSectionBaseBinding(Object bindingComponent, View view, RecyclerView recyclerView, TextView titleView, TextView seeMoreView) {
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.seeMoreView = seeMoreView;
    }
}
