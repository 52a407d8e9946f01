/*
 * Provides helpers that animate pending layout changes inside a ViewGroup with an AutoTransition
 * of 125 or 250 ms. It also provides a listener that runs one callback when either an Animator or
 * a view Animation ends. The transition must start before the layout changes are made, because
 * beginDelayedTransition captures the scene and then animates what changes in the next frame.
 */
package app.transition2

import android.animation.Animator
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

object TransitionUtils {
    /**
     * Only the two end callbacks call the callback. A cancelled Animator still reaches
     * onAnimationEnd, because Android calls it after onAnimationCancel.
     */
    class AnimationEndListener(val callback: () -> Unit) : Animator.AnimatorListener,
        Animation.AnimationListener {
        override fun onAnimationStart(animator: Animator?) = Unit
        override fun onAnimationRepeat(animator: Animator?) = Unit
        override fun onAnimationCancel(animator: Animator?) = Unit
        override fun onAnimationEnd(animator: Animator?) = callback()
        override fun onAnimationRepeat(animation: Animation?) = Unit
        override fun onAnimationStart(animation: Animation?) = Unit
        override fun onAnimationEnd(animation: Animation?) = callback()
    }

    @JvmStatic
    fun runFastTransition(host: ViewGroup) {
        val transition = AutoTransition().apply {
            duration = 125
        }
        // Layout changes made to host after this call, until the next frame, are animated.
        TransitionManager.beginDelayedTransition(host, transition)
    }

    @JvmStatic
    fun runSlowTransition(host: ViewGroup) {
        val transition = AutoTransition().apply {
            duration = 250
        }
        TransitionManager.beginDelayedTransition(host, transition)
    }
}
