/*
 * Holds the views of a refreshable list screen with loading and empty states as final public
 * fields. They are assigned once in the constructor from references a subclass resolves, and the 0
 * passed to ViewDataBinding means no observable local fields are watched.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class HomeListBaseBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final ImageView emptyIcon;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * This is a nested binding object rather than a view, so the toolbar's own views are reached
     * through it.
     */
    public final IncludedToolbarBinding toolbarInclude;
    public final TextView emptyText;

    public HomeListBaseBinding(Object bindingComponent, View view, FrameLayout frameLayout, ImageView emptyIcon, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, IncludedToolbarBinding toolbarInclude, TextView emptyText) {
        super(bindingComponent, view, 0);
        this.frameLayout = frameLayout;
        this.emptyIcon = emptyIcon;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbarInclude = toolbarInclude;
        this.emptyText = emptyText;
    }
}
