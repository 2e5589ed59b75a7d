// Stand-in for androidx.databinding (not served): maps a layout's root view to its binding class.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id for a root view's tag; a mapper with no layouts has none (0). */
    public int getLayoutId(String tag) {
        return 0;
    }

    /** The name of a binding variable id; a mapper with no variables names none. */
    public String convertBrIdToString(int id) {
        return null;
    }

    /** Other mappers to consult, as the app's generated mapper lists them. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
