/*
 * Lets any Context show a toast message through ToastUtils in one call.
 */
package app.common

import android.content.Context
import toast.ToastUtils

fun Context.showMsg(message: String) = ToastUtils.show(this, message)
