// Stand-in for androidx.databinding (not served): the base of every binding class. It maps a
// layout's views into slots and schedules the (empty) rebinds on the main looper.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    private static final Map<View, ViewDataBinding> BOUND_ROOTS = new WeakHashMap<>();
    private final View root;
    private boolean rebindPending;

    /**
     * localFieldCount is ignored, whereas androidx sizes its observable-field listeners by it, so
     * here no field change triggers a rebind.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        BOUND_ROOTS.put(root, this);
    }

    public View getRoot() {
        return root;
    }

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract void executeBindings();

    /** Runs the pending bindings once, on the main looper. */
    protected void requestRebind() {
        if (rebindPending) {
            return;
        }
        rebindPending = true;
        // Posts through a main-looper Handler, whereas androidx uses a Choreographer frame
        // callback, so rebinds here run even while frames are paused.
        new Handler(Looper.getMainLooper()).post(() -> {
            rebindPending = false;
            executePendingBindings();
        });
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Layouts included with their own bindings; this app passes none. */
    public static class IncludedLayouts {
    }

    /**
     * Fills one slot per bound view: the root by its "layout/<name>_<n>" tag, views tagged
     * "binding_<n>" by that index, and views with an id listed in viewsWithIds by the listed
     * index. An included layout's inner views belong to its own binding and are not walked.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        ViewDataBinding existing = BOUND_ROOTS.get(view);
        if (existing != null && !isRoot) {
            return;
        }
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        boolean includedLayout = false;
        if (isRoot && tagText != null && tagText.startsWith("layout")) {
            int index = tagText.lastIndexOf('_');
            store(bindings, Integer.parseInt(tagText.substring(index + 1)), view);
        } else if (tagText != null && tagText.startsWith("binding_")) {
            store(bindings, Integer.parseInt(tagText.substring("binding_".length())), view);
        } else {
            includedLayout = tagText != null && tagText.startsWith("layout/");
            int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0) {
                    store(bindings, index, view);
                }
            }
        }
        if (view instanceof ViewGroup && !includedLayout) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static void store(Object[] bindings, int index, View view) {
        if (index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
    }
}
