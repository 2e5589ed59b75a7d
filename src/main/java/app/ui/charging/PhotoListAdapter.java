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
import androidx.databinding.DataBinderMapperImpl;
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
import glideutil.ThreadUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import logging.Logger;
import storage.StoragePaths;
import store.UnlockedItems;
import views.ViewUtils;

/**
 * Nested photo list with an optional native ad slot at adPosition.
 */
public final class PhotoListAdapter extends BaseAdapter {
    public Function3<? super FrameLayout, ? super ShimmerFrameLayout, ? super String, Unit> onAdsLoaded;
    public Function1<? super PhotoModel, Unit> onPhotoClick;
    public Function1<? super PhotoModel, Unit> onPremiumClick;
    public boolean adsEnabled;
    public int adPosition = 6;

    @Override
    public final int getLayoutRes() {
        return R.layout.item_photo_in_list;
    }

    /**
     * The count ignores how many items are held. It is always adPosition + 1, so with adPosition 5
     * there are six rows.
     */
    @Override
    public final int getItemCount() {
        return this.adPosition + 1;
    }

    @Override
    public final void bindClick(ViewDataBinding viewDataBinding, Object obj, int i) {
        PhotoModel photo = (PhotoModel) obj;
        if (viewDataBinding instanceof ItemPhotoInListBinding) {
            View root = ((ItemPhotoInListBinding) viewDataBinding).getRoot();
            ViewUtils.setOnClick(root, new PhotoClickAction(photo, this));
        }
    }

    /**
     * Only the adPosition row can be an ad, and only when adsEnabled. Otherwise that row is an
     * ordinary photo, type 1.
     */
    @Override
    public final int getItemViewType(int i) {
        return (this.adPosition == i && this.adsEnabled) ? 2 : 1;
    }

    @Override
    public final BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        BaseAdapter.ViewHolder viewHolder;
        // Both layouts are inflated with no parent, so the root element's layout_ attributes are
        // not applied.
        if (i == 2) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int i2 = ItemAdsBinding.staticInit;
            DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
            ItemAdsBinding adsBinding = (ItemAdsBinding) DataBindingUtil.bind(null, inflater.inflate(R.layout.item_ads, null, false), R.layout.item_ads);
            viewHolder = new BaseAdapter.ViewHolder(adsBinding);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int i3 = ItemPhotoInListBinding.staticInit;
            DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
            ItemPhotoInListBinding photoBinding = (ItemPhotoInListBinding) DataBindingUtil.bind(null, inflater.inflate(R.layout.item_photo_in_list, null, false), R.layout.item_photo_in_list);

            viewHolder = new BaseAdapter.ViewHolder(photoBinding);
        }
        return viewHolder;
    }

    @Override
    public final void bindItem(ViewDataBinding viewDataBinding, Object obj, int i) {
        PhotoModel item = (PhotoModel) obj;

        if (viewDataBinding instanceof ItemPhotoInListBinding) {
        ItemPhotoInListBinding binding = (ItemPhotoInListBinding) viewDataBinding;
            // The domain is picked on every bind and only prefixes relative preview paths.
            String domain = AppConfig.useMainDomain() ? "https://api.service.example" : "https://api2.service.example";
            Logger.tree.debug("Domain Http: ".concat(domain));

            View rootView = binding.getRoot();
            RequestManagerRetriever retriever = Glide.getRetriever(rootView.getContext());

            // Resolves the request manager for the view, as Glide does for a view target.
            RequestManager requestManager;
        // Off the main thread, the request manager comes from the application context, so the load
        // follows no activity or fragment lifecycle.
        if (!ThreadUtil.isOnBackgroundThread()) {
                if (rootView.getContext() == null) {
                    throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
                }
                // If the context chain holds no activity, the application-context manager is used.
                Activity activity = RequestManagerRetriever.findActivity(rootView.getContext());
                if (activity != null) {
                    com.bumptech.glide.manager.g_2 frameWaiter = retriever.k;
                    if (activity instanceof FragmentActivity) {
                        FragmentActivity fragmentActivity = (FragmentActivity) activity;
                        ArrayMap<View, Fragment> supportFragments = retriever.tempViewToSupportFragment;
                        // The retriever's map is shared, so it is emptied before filling and after
                        // the lookup to leave no stale views behind.
                        supportFragments.clear();
                        RequestManagerRetriever.findAllSupportFragmentsWithViews(fragmentActivity.getSupportFragmentManager().getFragments(), supportFragments);
                        View content = fragmentActivity.findViewById(android.R.id.content);
                        Fragment fragment = null;
                        // Walks up from the row towards the content view. It stops at the first
                        // view that is a fragment root, or when the parent is not a View.
                        for (View view = rootView; !view.equals(content); view = (View) view.getParent()) {
                            fragment = supportFragments.getOrDefault(view, null);
                            if (fragment != null || !(view.getParent() instanceof View)) {
                                break;
                            }
                        }
                        supportFragments.clear();
                        // A matching fragment ties the load to that fragment's lifecycle.
                        // Otherwise the activity's manager is used.
                        if (fragment != null) {
                            // An unattached or destroyed fragment has no context and throws here.
                            if (fragment.getContext() == null) {
                                throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                            }
                            if (ThreadUtil.isOnBackgroundThread()) {
                                requestManager = retriever.get(fragment.getContext().getApplicationContext());
                            } else {
                                if (fragment.getActivity() != null) {
                                    fragment.getActivity();
                                    frameWaiter.a();
                                }
                                androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                Context context = fragment.getContext();
                                Glide glide = Glide.get(context.getApplicationContext());
                                requestManager = retriever.l.a(context, glide, fragment.getLifecycle(), childFragmentManager,
                                        fragment.isVisible());
                            }
                        } else {
                            requestManager = retriever.get(fragmentActivity);
                        }
                    } else {
                        // Same lookup for platform fragments when the activity is not a
                        // FragmentActivity.
                        ArrayMap<View, android.app.Fragment> fragments = retriever.tempViewToFragment;
                        fragments.clear();
                        retriever.findAllFragmentsWithViews(activity.getFragmentManager(), fragments);
                        View content = activity.findViewById(android.R.id.content);
                        android.app.Fragment fragment = null;
                        for (View view = rootView; !view.equals(content); view = (View) view.getParent()) {
                            fragment = fragments.getOrDefault(view, null);
                            if (fragment != null || !(view.getParent() instanceof View)) {
                                break;
                            }
                        }
                        fragments.clear();
                        if (fragment == null) {
                            requestManager = retriever.get(activity);
                        } else {
                            // A platform fragment without an activity is not attached, so this
                            // throws.
                            if (fragment.getActivity() == null) {
                                throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                            }
                            if (!ThreadUtil.isOnBackgroundThread()) {
                                if (fragment.getActivity() != null) {
                                    fragment.getActivity();
                                    frameWaiter.a();
                                }
                                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                requestManager = retriever.fragmentGet(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                            } else {
                                requestManager = retriever.get(fragment.getActivity().getApplicationContext());
                            }
                        }
                    }
                } else {
                    requestManager = retriever.get(rootView.getContext().getApplicationContext());
                }
                } else {
                requestManager = retriever.get(rootView.getContext().getApplicationContext());
            }
            String path = item.getPath();
            // The choice rests on getPath(). When it starts with "http" (case-sensitive), the
            // preview value is used as given. Otherwise the preview is appended through a builder
            // made from the domain.
            String thumbnailUrl = StringsKt.startsWith(path, "http", false)
            ? item.getPreviewAnimation()
            : androidx.recyclerview.widget.q_2.e(domain).append(item.getPreviewAnimation()).toString();

        // ThumbnailLoadListener hides the progress bar once the load ends or is cleared.
        new RequestBuilder<Drawable>(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(thumbnailUrl).B(new ThumbnailLoadListener(binding)).into(binding.imvPreview);

            Context context = rootView.getContext();
            String folderMoto = StoragePaths.getDownloadFolder(context);
            String motoPath = item.getPath();
            // The local file name comes from the remote path. The download folder plus that name
            // is where a saved copy would be.
            String nameMoto = motoPath.substring(yk.m_2.v0(motoPath, "/", 6));
            String motoPathComplete = folderMoto + nameMoto;
            boolean exists = new File(motoPathComplete).exists();

            View imvDownload = binding.imvDownload;
            // The download icon shows only while no local copy exists, and this is checked on each
            // bind.
            if (exists) {
                ViewUtils.hide(imvDownload);
            } else {
                imvDownload.setVisibility(View.VISIBLE);
            }

            int premium = item.getPremium();
            View tvPremium = binding.tvPremium;
            // Same rule as PhotoClickAction: the badge shows only for premium items that are
            // neither purchased nor unlocked, so the badge and click routing agree.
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
                // The category code of the item bound at this position is passed along with the
                // container and shimmer.
                adsLoaded.invoke(adContainer, shimmerContainer, item.getCategoryCode());
            }
        }
    }
}
