/*
 * Exposes the thank-you label of a rating confirmation layout as a final field set by the
 * constructor, with no observable local fields tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RateThanksBaseBinding extends ViewDataBinding {
    public final TextView thanksText;

    public RateThanksBaseBinding(Object bindingComponent, View view, TextView thanksText) {
        super(bindingComponent, view, 0);
        this.thanksText = thanksText;
    }
}
