package base;

import androidx.databinding.ViewDataBinding;

/** The home tab's name for app.base.BaseFragment. */
public abstract class BaseBindingFragment<VB extends ViewDataBinding> extends app.base.BaseFragment<VB> {
}
