package app.ui.charging;

import android.graphics.drawable.Drawable;

import androidx.databinding.ViewDataBinding;

import app.databinding.ItemPhotoInListBinding;
import imageload.LoadListener;
import views.ViewUtils;

/**
 * Hides the row's progress bar both when the image is ready and when the load fails, so a
 * failed row never keeps spinning. The binding must be an ItemPhotoInListBinding, or the cast
 * throws.
 */
public final class ThumbnailLoadListener implements LoadListener<Drawable> {
    public final ViewDataBinding binding;

    public ThumbnailLoadListener(ViewDataBinding viewDataBinding) {
        this.binding = viewDataBinding;
    }

    @Override
    public final void onResourceReady(Object obj) {
        ItemPhotoInListBinding photoBinding = (ItemPhotoInListBinding) this.binding;
        ViewUtils.hide(photoBinding.progressBar);
    }

    @Override
    public final void onLoadFailed() {
        ItemPhotoInListBinding photoBinding = (ItemPhotoInListBinding) this.binding;
        ViewUtils.hide(photoBinding.progressBar);
    }
}
