/*
 * Accepts every star change, from the user or not, and discards it, so attaching it has no effect.
 */
package app.listener;

import com.willy.ratingbar.BaseRatingBar;

/** The rating dialog's star changes; Rate Now reads the rating itself, so nothing is kept here. */
public final class RatingChangeListener implements BaseRatingBar.OnRatingChangeListener {
    @Override
    public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
    }
}
