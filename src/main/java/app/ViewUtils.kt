/*
 * Forwards each call to app.view.ViewUtils. hide and hideView do the same thing, and click passes
 * the action on as the click listener.
 */
package app

import android.view.View

/** The apply screen's names for app.view.ViewUtils. */
object ViewUtils {
    fun show(view: View) = app.view.ViewUtils.show(view)
    fun hide(view: View) = app.view.ViewUtils.hide(view)
    fun hideView(view: View) = app.view.ViewUtils.hide(view)
    fun click(view: View, action: (View) -> Unit) = app.view.ViewUtils.setClickListener(view, action)
}
