/*
 * Binds each category row of a list: its title, a nested RecyclerView of photos fed by a fresh
 * PhotoListAdapter, and a see-more click handler. The four public callbacks set by the owner are
 * copied into each nested adapter at bind time. A tap on see-more goes to a ClickHandler built
 * from this delegate and the row's category.
 */
package app.ui.charging;

import android.content.Context;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tools.animation.batterycharging.chargingeffect.R;
import com.tools.animation.batterycharging.chargingeffect.models.PhotoModel;

import java.util.List;

import app.databinding.ListSectionBaseBinding;
import base.BaseAdapter;
import billing.BillingManager;
import clicks.ClickHandler;
import common.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import model.CategoryWithPhotos;
import utils.GridSpacingItemDecoration;

public final class CategoryAdapterDelegate extends BaseAdapter {
    /**
     * These callbacks are copied into each nested PhotoListAdapter in bindItem, so assigning them
     * after a row is bound does not reach that row's adapter.
     */
    public Function1<? super CategoryWithPhotos, Unit> onCategoryClick;
    public Function1<? super PhotoModel, Unit> onPhotoClick;
    public Function1<? super PhotoModel, Unit> onPremiumClick;
    public Function3<? super FrameLayout, ? super ShimmerFrameLayout, ? super String, Unit> onAdsLoaded;

    @Override
    public final int getLayoutRes() {
        return R.layout.items_category_main;
    }

    @Override
    public final void bindClick(ViewDataBinding viewDataBinding, Object obj, int i) {
        CategoryWithPhotos category = (CategoryWithPhotos) obj;
    // Rows whose binding is of another type get no click listener.
    if (viewDataBinding instanceof ListSectionBaseBinding) {
                ((ListSectionBaseBinding) viewDataBinding).seeMoreView.setOnClickListener(new ClickHandler(this, category));
    }
    }

    @Override
    public final void bindItem(ViewDataBinding viewDataBinding, Object obj, int i) {
        CategoryWithPhotos item = (CategoryWithPhotos) obj;

    if (viewDataBinding instanceof ListSectionBaseBinding) {
            boolean isNativeEnabled = AppConfig.isNativeListEnabled();
            // A new adapter is created on every bind, so a recycled row never carries over the
            // previous category's adapter state.
            PhotoListAdapter photoListAdapter = new PhotoListAdapter();
            // With adPosition 5, the nested adapter reports 6 rows, and when ads are enabled it
            // gives position 5 the ad view type.
            photoListAdapter.adPosition = 5;

            // Ads appear only when native list ads are enabled in the config and the user has not
            // made a purchase.
            photoListAdapter.adsEnabled = (isNativeEnabled && !BillingManager.getInstance().isPurchased) ? true : false;

            photoListAdapter.onPhotoClick = this.onPhotoClick;
            photoListAdapter.onPremiumClick = this.onPremiumClick;
            photoListAdapter.onAdsLoaded = this.onAdsLoaded;

        ListSectionBaseBinding binding = (ListSectionBaseBinding) viewDataBinding;
            String value = item.category.getName();
            binding.titleView.setText(value);
            RecyclerView recyclerView = binding.recyclerView;
            recyclerView.setAdapter(photoListAdapter);
            recyclerView.setItemViewCacheSize(5);
            // Item decorations pile up on a recycled RecyclerView, so the spacing decoration is
            // added only once. The 4 dp spacing is converted to pixels by display density; for
            // example, 4 dp at density 2.75 gives 11 px.
            if (recyclerView.getItemDecorationCount() <= 0) {
                Context context = binding.getRoot().getContext();
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, context.getResources().getDisplayMetrics()))));
            }
        PhotoListAdapter photoListAdapter2 = photoListAdapter;
            List<PhotoModel> data = item.photos;
            // The nested list is replaced wholesale with the category's photos, and then the whole
            // adapter is refreshed.
            photoListAdapter2.items.clear();
            photoListAdapter2.items.addAll(data);
            photoListAdapter2.notifyDataSetChanged();
    }

    }
}
