// Stand-in for com.willy.ratingbar (not served): the rating bar the rating dialog inflates.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        // No scale animation on rating change here, unlike the library.
        super(context, attrs);
    }
}
