/*
 * Holds the views of a two-section policy page as final fields that PolicyBinding fills once
 * through the constructor. Each section has a layout, an arrow image and a content label, and
 * there is also a back icon. No observable local fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PolicyBaseBinding extends ViewDataBinding {
    public final ImageView firstArrow;
    public final ImageView secondArrow;
    public final ImageView backIcon;
    public final LinearLayout copyrightLayout;
    public final LinearLayout disclaimerLayout;
    public final TextView tvContentPolicy1;
    public final TextView tvContentPolicy2;

    /**
     * Callers must keep this order: the two arrows, the back icon, the two layouts, then the two
     * labels.
     */
    public PolicyBaseBinding(Object bindingComponent, View view, ImageView firstArrow, ImageView secondArrow, ImageView backIcon, LinearLayout copyrightLayout, LinearLayout disclaimerLayout, TextView tvContentPolicy1, TextView tvContentPolicy2) {
        super(bindingComponent, view, 0);
        this.firstArrow = firstArrow;
        this.secondArrow = secondArrow;
        this.backIcon = backIcon;
        this.copyrightLayout = copyrightLayout;
        this.disclaimerLayout = disclaimerLayout;
        this.tvContentPolicy1 = tvContentPolicy1;
        this.tvContentPolicy2 = tvContentPolicy2;
    }
}
