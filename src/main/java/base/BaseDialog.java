/*
 * A thin subclass, so dialogs in this package extend the app's binding dialog; the context is
 * passed straight through.
 */
package base;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

/** The download and help dialogs' name for app.base.BaseDialog. */
public abstract class BaseDialog<VB extends ViewDataBinding> extends app.base.BaseDialog<VB> {
    public BaseDialog(Context context) {
        super(context);
    }
}
