/*
 * Base for the native-ad binding; it exposes no views and watches no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NativeAdBaseBinding extends ViewDataBinding {
    public NativeAdBaseBinding(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);
    }
}
