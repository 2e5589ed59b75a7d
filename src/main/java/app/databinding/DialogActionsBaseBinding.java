/*
 * Holds the cancel and OK labels of a two-action dialog as final fields, passing 0 so
 * ViewDataBinding watches no observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogActionsBaseBinding extends ViewDataBinding {
    public final TextView cancelButton;
    public final TextView okButton;

    public DialogActionsBaseBinding(Object bindingComponent, View view, TextView cancelButton, TextView okButton) {
        super(bindingComponent, view, 0);
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }
}
