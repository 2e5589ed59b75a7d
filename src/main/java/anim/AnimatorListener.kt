/*
 * Each end callback starts the same Animation object again on binding.viewAnimation. The
 * activity's binding must therefore be set before the first end, which holds once its onCreate has
 * run.
 */
package anim

import android.view.animation.Animation
import com.tools.animation.batterycharging.chargingeffect.ui.component.iap.IapActivity

/** Starts the purchase screen's shine again each time it ends. */
class AnimatorListener(private val activity: IapActivity, private val animation: Animation) : Animation.AnimationListener {
    override fun onAnimationEnd(a: Animation) = activity.binding.viewAnimation.startAnimation(animation)
    override fun onAnimationStart(a: Animation) {}
    override fun onAnimationRepeat(a: Animation) {}
}
