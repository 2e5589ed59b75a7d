/*
 * Hands a View to the caller; with one method it can be passed as a lambda.
 */
package app.callback;

import android.view.View;

public interface ViewCallback {
    void onView(View view);
}
