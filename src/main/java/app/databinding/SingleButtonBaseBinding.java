/*
 * Holds the single OK button of a one-button layout as a final field set by the constructor, with
 * no observable local fields tracked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBaseBinding extends ViewDataBinding {
    public final AppCompatButton okButton;

    public SingleButtonBaseBinding(Object bindingComponent, View view, AppCompatButton okButton) {
        super(bindingComponent, view, 0);
        this.okButton = okButton;
    }
}
