// Stand-in for androidx.databinding (not served): inflates a layout and builds its binding
// through the merged mapper.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    public static DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Binds only the parent's last child; androidx binds every child that the inflate added.
        View root = attachToParent && parent != null ? parent.getChildAt(parent.getChildCount() - 1) : view;
        return bind(null, root, layoutId);
    }
}
