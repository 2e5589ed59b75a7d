package app.listener;

import com.willy.ratingbar.BaseRatingBar;

import app.dialog.RateAppDialog;

/** The rating dialog's star changes; Rate Now reads the rating itself, so nothing is kept here. */
public final class IndexedListener implements BaseRatingBar.OnRatingChangeListener {
    public IndexedListener(RateAppDialog dialog, int type) {
    }

    @Override
    public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
    }
}
