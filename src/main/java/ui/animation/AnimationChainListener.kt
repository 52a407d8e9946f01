/*
 * Chains view animations off one observed animation. Its start launches the enter animation on the
 * enter views, and its end launches the exit animations and then calls onFinished.
 */
package ui.animation

import android.view.View
import android.view.animation.Animation

class AnimationChainListener(
    private val enterView: View?,
    private val enterAnimation: Animation,
    private val enterSiblingView: View?,
    private val exitView: View?,
    private val exitAnimation: Animation,
    private val exitSiblingAnimation: Animation,
    private val onFinished: () -> Unit
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        enterView?.startAnimation(enterAnimation)
        enterSiblingView?.startAnimation(enterAnimation)
    }

    override fun onAnimationEnd(animation: Animation) {
        exitView?.startAnimation(exitAnimation)
        // The enter views switch from their running animation to exitSiblingAnimation, and null
        // views are skipped.
        enterView?.startAnimation(exitSiblingAnimation)
        enterSiblingView?.startAnimation(exitSiblingAnimation)
        onFinished()
    }

    override fun onAnimationRepeat(animation: Animation?) { }
}
