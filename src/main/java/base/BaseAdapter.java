/*
 * A RecyclerView adapter over a mutable Object list whose rows all inflate one data-binding
 * layout. Subclasses supply the layout and the two bind steps, and callers fill items directly.
 */
package base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list of items bound through one layout's binding; rows bind the item, then its clicks. */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {
    /**
     * Editing this list does not refresh any rows by itself; a RecyclerView notify call is needed
     * after each change.
     */
    public final List<Object> items = new ArrayList<>();

    public abstract int getLayoutRes();

    public abstract void bindItem(ViewDataBinding viewDataBinding, Object item, int position);

    public abstract void bindClick(ViewDataBinding viewDataBinding, Object item, int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view itself.
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutRes(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // This runs on every rebind, so a reused row gets its item and its click listener set
        // again for the new position.
        Object item = items.get(position);
        bindItem(holder.binding, item, position);
        bindClick(holder.binding, item, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
