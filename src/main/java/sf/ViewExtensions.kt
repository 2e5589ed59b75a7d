package sf

import android.view.View
import app.view.ViewUtils

fun View.hide() = ViewUtils.hide(this)
fun View.beGone() = ViewUtils.hide(this)
fun View.show() = ViewUtils.show(this)
fun View.beVisible() = ViewUtils.show(this)
fun View.isVisible(): Boolean = ViewUtils.isVisible(this)
fun View.setOnClick(action: (View) -> Unit) = ViewUtils.setClickListener(this, action)
fun View.setFrequentClick(action: (View) -> Unit) = ViewUtils.setClickListener(this, action)
