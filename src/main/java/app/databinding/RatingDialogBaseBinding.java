/*
 * Holds a rating dialog's ScaleRatingBar and a text label as final fields, set once by the
 * constructor from views a subclass resolves, with no observable local fields tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.ScaleRatingBar;

public abstract class RatingDialogBaseBinding extends ViewDataBinding {
    public final ScaleRatingBar ratingBar;
    public final TextView ratingLabel;

    public RatingDialogBaseBinding(Object bindingComponent, View view, ScaleRatingBar ratingBar, TextView ratingLabel) {
        super(bindingComponent, view, 0);
        this.ratingBar = ratingBar;
        this.ratingLabel = ratingLabel;
    }
}
