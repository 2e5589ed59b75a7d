/*
 * Shows short toasts from a string or a string resource, resolved with the given context.
 */
package toast

import android.content.Context
import android.widget.Toast

object ToastUtils {
    fun show(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    fun showResId(context: Context, resId: Int) = show(context, context.getString(resId))
}
