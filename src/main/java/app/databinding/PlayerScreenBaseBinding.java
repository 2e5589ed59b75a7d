/*
 * Holds the player screen's views as final fields for subclasses, which find them in their own
 * layout and pass them in; this class does no lookup or binding itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * A full-screen player with close and home buttons and the clock, date and battery texts.
 */
public abstract class PlayerScreenBaseBinding extends ViewDataBinding {
    public final ImageView ivClose;
    public final ImageView ivHome;
    public final PlayerView playerView;
    public final TextView tvDate;
    public final TextView tvBattery;
    public final TextView tvTime;

    public PlayerScreenBaseBinding(Object bindingComponent, View view, ImageView ivClose, ImageView ivHome, PlayerView playerView, TextView tvDate, TextView tvBattery, TextView tvTime) {
        // With 0 local fields nothing observable is watched, so these views change only when code
        // sets them directly.
        super(bindingComponent, view, 0);
        this.ivClose = ivClose;
        this.ivHome = ivHome;
        this.playerView = playerView;
        this.tvDate = tvDate;
        this.tvBattery = tvBattery;
        this.tvTime = tvTime;
    }
}
