/*
 * Distance from the centre is capped at one page. Position 0 gives scale 1 and alpha 1. Position
 * ±0.5 gives scale 0.925 and alpha 0.75. At ±1 and beyond, the page stays at scale 0.85 and alpha
 * 0.5.
 */
package transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** Pages shrink and fade as they move away from the centre. */
class ZoomPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = 1f - 0.15f * abs(position).coerceAtMost(1f)
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = 1f - 0.5f * abs(position).coerceAtMost(1f)
    }
}
