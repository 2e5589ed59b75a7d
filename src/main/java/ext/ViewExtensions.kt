package ext

import android.view.View
import app.view.ViewUtils

fun View.hide() = ViewUtils.hide(this)
fun View.show() = ViewUtils.show(this)
fun View.onClick(action: (View) -> Unit) = ViewUtils.setClickListener(this, action)
