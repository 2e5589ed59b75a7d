/*
 * Adapter for one category's nested photo list. It binds photo rows with a remote preview image, a
 * download marker, a premium badge and an author label, and can place one native ad row at
 * adPosition. Photo taps go through PhotoClickAction, and an ad row hands its container, shimmer
 * and the item's category code to onAdsLoaded. View type 2 marks an ad and 1 marks a photo, and
 * onCreateViewHolder inflates the matching layout.
 */
package app.ui.charging;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tools.animation.batterycharging.chargingeffect.R;
import com.tools.animation.batterycharging.chargingeffect.models.PhotoModel;

import java.io.File;

import app.databinding.ItemAdsBinding;
import app.databinding.ItemPhotoInListBinding;
import base.BaseAdapter;
import billing.BillingManager;
import common.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import logging.Logger;
import storage.StoragePaths;
import store.UnlockedItems;
import views.ViewUtils;

public final class PhotoListAdapter extends BaseAdapter {
    /**
     * Called with the ad container, its shimmer placeholder and a category code whenever an ad row
     * is bound; when this is null, ad rows are left untouched.
     */
    public Function3<? super FrameLayout, ? super ShimmerFrameLayout, ? super String, Unit> onAdsLoaded;
    public Function1<? super PhotoModel, Unit> onPhotoClick;
    public Function1<? super PhotoModel, Unit> onPremiumClick;
    /**
     * When this is false, no position gets the ad view type, so the row at adPosition is bound as
     * a photo.
     */
    public boolean adsEnabled;
    /**
     * Defaults to 6; CategoryAdapterDelegate sets it to 5.
     */
    public int adPosition = 6;

    @Override
    public final int getLayoutRes() {
        return R.layout.item_photo_in_list;
    }

    @Override
    public final int getItemCount() {
        // The count comes from adPosition alone, not from the item list: with adPosition 5 the
        // list reports 6 rows, at positions 0 to 5.
        return this.adPosition + 1;
    }

    @Override
    public final void bindClick(ViewDataBinding viewDataBinding, Object obj, int i) {
        PhotoModel photo = (PhotoModel) obj;
        // Only photo rows get the tap action; ad bindings are skipped here.
        if (viewDataBinding instanceof ItemPhotoInListBinding) {
            View root = ((ItemPhotoInListBinding) viewDataBinding).getRoot();
            ViewUtils.setClickListener(root, new PhotoClickAction(photo, this));
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // Example: with adPosition 5 and ads on, position 5 gets type 2 and positions 0 to 4 get
        // type 1.
        return (this.adPosition == i && this.adsEnabled) ? 2 : 1;
    }

    @Override
    public final BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        BaseAdapter.ViewHolder viewHolder;
        if (i == 2) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Both branches inflate with no parent and then bind the view to its generated binding
            // class by layout id.
            ItemAdsBinding adsBinding = DataBindingUtil.bind(null, inflater.inflate(R.layout.item_ads, null, false), R.layout.item_ads);
            viewHolder = new BaseAdapter.ViewHolder(adsBinding);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ItemPhotoInListBinding photoBinding = DataBindingUtil.bind(null, inflater.inflate(R.layout.item_photo_in_list, null, false), R.layout.item_photo_in_list);

            viewHolder = new BaseAdapter.ViewHolder(photoBinding);
        }
        return viewHolder;
    }

    @Override
    public final void bindItem(ViewDataBinding viewDataBinding, Object obj, int i) {
        PhotoModel item = (PhotoModel) obj;

        if (viewDataBinding instanceof ItemPhotoInListBinding) {
        ItemPhotoInListBinding binding = (ItemPhotoInListBinding) viewDataBinding;
            // Picks one of two base addresses from the config; the choice matters only when the
            // path is not already an http address.
            String domain = AppConfig.useMainDomain() ? "https://api.service.example" : "https://api2.service.example";
            Logger.tree.debug("Domain Http: ".concat(domain));

            View rootView = binding.getRoot();
            RequestManager requestManager = Glide.with(rootView);
            String path = item.getPath();
            // The test is case-sensitive and checks the path, but the URL is built from the
            // preview animation, used as is or appended to the base address.
            String thumbnailUrl = StringsKt.startsWith(path, "http", false)
            ? item.getPreviewAnimation()
            : new StringBuilder(domain).append(item.getPreviewAnimation()).toString();

        // ThumbnailLoadListener hides the progress bar once the image is ready or the load fails.
        requestManager.load(thumbnailUrl).listener(new ThumbnailLoadListener(binding)).into(binding.imvPreview);

            Context context = rootView.getContext();
            String folderMoto = StoragePaths.getDownloadFolder(context);
            String motoPath = item.getPath();
            // The file name keeps its leading slash, so joining it to the download folder forms a
            // full path; for example, a/b/clip.mp4 gives /clip.mp4. A path without any slash makes
            // substring throw.
            String nameMoto = motoPath.substring(motoPath.lastIndexOf("/"));
            String motoPathComplete = folderMoto + nameMoto;
            boolean exists = new File(motoPathComplete).exists();

            View imvDownload = binding.imvDownload;
            // The download icon shows only when the file is missing from the download folder.
            if (exists) {
                ViewUtils.hide(imvDownload);
            } else {
                imvDownload.setVisibility(View.VISIBLE);
            }

            int premium = item.getPremium();
            View tvPremium = binding.tvPremium;
            // The same unlock rule as PhotoClickAction, so the badge and the tap routing always
            // agree.
            if (premium == 1 && !BillingManager.getInstance().isPurchased && !UnlockedItems.getIds().contains(String.valueOf(item.getId()))) {
                tvPremium.setVisibility(View.VISIBLE);
            } else {
                ViewUtils.hide(tvPremium);
            }

            int authorTextRes = item.isCreator() ? R.string.txt_theme_me : R.string.txt_creator;
            binding.tvAuthor.setText(authorTextRes);
        } else if (viewDataBinding instanceof ItemAdsBinding) {
            Function3<? super FrameLayout, ? super ShimmerFrameLayout, ? super String, Unit> adsLoaded = this.onAdsLoaded;
            if (adsLoaded != null) {
                ItemAdsBinding adsBinding = (ItemAdsBinding) viewDataBinding;
                FrameLayout adContainer = adsBinding.frAds;
                ShimmerFrameLayout shimmerContainer = adsBinding.shimmerAds.root;
                // Only the category code of the item at the ad position is used for the ad row.
                adsLoaded.invoke(adContainer, shimmerContainer, item.getCategoryCode());
            }
        }
    }
}
