/*
 * Kotlin extension forms of the ViewUtils helpers, each passing the receiver view as the first
 * argument.
 */
package extensions

import android.view.View
import app.view.ViewUtils

fun View.hide() = ViewUtils.hide(this)
fun View.show() = ViewUtils.show(this)
fun View.setClickListener(action: (View) -> Unit) = ViewUtils.setClickListener(this, action)
fun View.isVisible(): Boolean = ViewUtils.isVisible(this)
