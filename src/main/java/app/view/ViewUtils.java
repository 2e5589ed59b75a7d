/*
 * Static view helpers shared by Java and Kotlin. hide uses GONE, so a hidden view also gives up
 * its layout space, and isVisible is false for both GONE and INVISIBLE.
 */
package app.view;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Visibility and click helpers shared by the screens and dialogs. */
public class ViewUtils {
    protected ViewUtils() {
    }

    public static void setClickListener(View view, Function1<? super View, Unit> action) {
        view.setOnClickListener(action::invoke);
    }

    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
