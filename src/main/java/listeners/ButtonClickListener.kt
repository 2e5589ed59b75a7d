/*
 * Moves the onboarding pager one page per click. On the last page, or when the pager has no
 * adapter (count 0 gives a limit of -1), it calls openNextScreen instead.
 */
package listeners

import android.view.View
import com.tools.animation.batterycharging.chargingeffect.ui.component.onboarding.OnBoardingActivity

/** Onboarding's Next: the next page, or on the last page the next screen. */
class ButtonClickListener(private val activity: OnBoardingActivity, type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val pager = activity.binding.viewPager
        // With 4 pages, clicks on items 0 to 2 advance the pager, and a click on item 3 leaves the
        // screen.
        if (pager.currentItem < (pager.adapter?.itemCount ?: 0) - 1) pager.currentItem = pager.currentItem + 1
        else activity.openNextScreen()
    }
}
