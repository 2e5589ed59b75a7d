/*
 * Stores a saved-theme row's views as final fields for subclasses, which find the views in their
 * layout and pass them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * One saved theme in a list: its thumbnail, type icon, progress, counts and premium badge.
 */
public abstract class PremiumDownloadBaseBinding extends ViewDataBinding {
    /**
     * Typed as ShapeableImageView rather than a plain ImageView, so callers can set its shape
     * through the Material API.
     */
    public final ShapeableImageView imv;
    public final ImageView imvTypeVideo;
    public final ProgressBar progressBar;
    public final TextView tvCountDownload;
    public final TextView tvCreate;
    public final TextView tvPremium;

    public PremiumDownloadBaseBinding(Object bindingComponent, View view, ShapeableImageView imv, ImageView imvTypeVideo, ProgressBar progressBar, TextView tvCountDownload, TextView tvCreate, TextView tvPremium) {
        // With 0 local fields, no observable values are tracked and nothing here triggers a
        // rebind.
        super(bindingComponent, view, 0);
        this.imv = imv;
        this.imvTypeVideo = imvTypeVideo;
        this.progressBar = progressBar;
        this.tvCountDownload = tvCountDownload;
        this.tvCreate = tvCreate;
        this.tvPremium = tvPremium;
    }
}
