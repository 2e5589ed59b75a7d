/*
 * Gives the base adapter the onboarding page layout and fills each page from its item's image,
 * title and text resources. Taps on a page do nothing.
 */
package adapter

import androidx.databinding.ViewDataBinding
import app.databinding.ItemOnBoardingBinding
import base.BaseAdapter
import com.tools.animation.batterycharging.chargingeffect.R
import model.OnBoardingItem

/** The onboarding pages: an image, a title and a text each. */
class OnBoardingAdapter : BaseAdapter() {
    override fun getLayoutRes(): Int = R.layout.item_on_boarding

    override fun bindItem(viewDataBinding: ViewDataBinding, item: Any, position: Int) {
        // Both casts throw ClassCastException if the base adapter passes another layout's binding
        // or an item that is not an OnBoardingItem, so the items and the layout must match.
        val binding = viewDataBinding as ItemOnBoardingBinding
        val page = item as OnBoardingItem
        binding.ivImage.setImageResource(page.imageRes)
        binding.tvTitle.setText(page.titleRes)
        binding.tvContent.setText(page.descRes)
    }

    override fun bindClick(viewDataBinding: ViewDataBinding, item: Any, position: Int) {}
}
