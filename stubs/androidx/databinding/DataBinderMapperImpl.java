// Stand-in for androidx.databinding (not served). In a real build this merged mapper is generated
// into the app; here it loads the app's mapper by name and asks it and, transitively, the mappers
// it depends on.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String APP_MAPPER = "com.tools.animation.batterycharging.chargingeffect.DataBinderMapperImpl";
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        try {
            // If the app mapper cannot be loaded or built, this throws IllegalStateException; a
            // generated androidx mapper refers to it directly.
            add((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance(), new HashSet<>());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void add(DataBinderMapper mapper, Set<Class<?>> seen) {
        if (!seen.add(mapper.getClass())) {
            return;
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency, seen);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
