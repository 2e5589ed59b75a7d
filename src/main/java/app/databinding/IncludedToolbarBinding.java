/*
 * Wraps an included toolbar view without data binding: bind casts the view to RelativeLayout and
 * looks up the title text inside it.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tools.animation.batterycharging.chargingeffect.R;

/**
 * View binding of included_toolbar: the root takes the id of the include that holds it.
 */
public final class IncludedToolbarBinding {
    public final RelativeLayout root;
    public final TextView tvTitle;

    private IncludedToolbarBinding(RelativeLayout root, TextView tvTitle) {
        this.root = root;
        this.tvTitle = tvTitle;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static IncludedToolbarBinding bind(View view) {
        // The cast throws if the view is not a RelativeLayout, and tvTitle is null when no
        // tv_title exists under it.
        return new IncludedToolbarBinding((RelativeLayout) view, view.findViewById(R.id.tv_title));
    }
}
