// Stand-in for com.willy.ratingbar (not served): a row of five stars; tapping star n sets the
// rating to n and tells the listener.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always five stars: the library's srb_numStars attribute is ignored here.
        for (int i = 1; i <= 5; i++) {
            TextView star = new TextView(context);
            star.setTextSize(32);
            final int value = i;
            star.setOnClickListener(v -> setRating(value, true));
            addView(star);
        }
        setRating(0, false);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        // Stored unclamped here; the library bounds the rating to its star count.
        this.rating = rating;
        for (int i = 0; i < getChildCount(); i++) {
            TextView star = (TextView) getChildAt(i);
            star.setText(i < rating ? "\u2605" : "\u2606");
            star.setTextColor(i < rating ? Color.rgb(255, 193, 7) : Color.GRAY);
        }
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }
}
