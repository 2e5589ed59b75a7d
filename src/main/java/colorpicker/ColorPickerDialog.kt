/*
 * Builds its list once, at creation, from a fixed table of hex strings. Each row paints its swatch
 * from the string with a # in front. A tap passes the bare string on, then dismisses, which in
 * turn runs onDismiss.
 */
package colorpicker

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.BottomSheetColorBinding
import app.databinding.ItemColorBinding
import base.BaseAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tools.animation.batterycharging.chargingeffect.R

/** A sheet of text colours; a tap hands the colour (six hex digits) to onSelect and closes it. */
class ColorPickerDialog(context: Context, private val onSelect: (String) -> Unit, onDismiss: () -> Unit) :
    BottomSheetDialog(context) {
    init {
        val binding: BottomSheetColorBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_sheet_color, null, false)
        // The items are filled before the sheet ever shows, so no notify call is needed.
        binding.rvColor.adapter = ColorAdapter().apply { items.addAll(COLORS) }
        setContentView(binding.root)
        setOnDismissListener { onDismiss() }
    }

    private inner class ColorAdapter : BaseAdapter() {
        override fun getLayoutRes(): Int = R.layout.item_color

        /**
         * parseColor needs the # prefix; the table holds six-digit RGB strings, so every swatch is
         * opaque.
         */
        override fun bindItem(viewDataBinding: ViewDataBinding, item: Any, position: Int) =
            (viewDataBinding as ItemColorBinding).viewColor.setBackgroundColor(Color.parseColor("#$item"))

        override fun bindClick(viewDataBinding: ViewDataBinding, item: Any, position: Int) =
            viewDataBinding.root.setOnClickListener {
                onSelect(item as String)
                // Dismissing also fires onDismiss, so a tap yields onSelect and then onDismiss,
                // while swiping the sheet away yields only onDismiss.
                dismiss()
            }
    }

    private companion object {
        val COLORS = listOf(
            "FFFFFF", "000000", "F44336", "E91E63", "9C27B0", "3F51B5",
            "2196F3", "5BE1FF", "4CAF50", "CDDC39", "FFEB3B", "FF9800"
        )
    }
}
