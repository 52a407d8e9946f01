/*
 * Maps an integer progress onto a view's alpha, fading linearly over 150 progress units. Flags
 * make sure the fully hidden and fully shown values are set only once while progress stays past
 * either end.
 */
package app.transition2

import android.view.View

class FadeController(private val alphaSetter: ViewAlphaSetter) {
    private val durationMs = 150
    private var fullyShown = false
    private var fullyHidden = false

    fun setProgress(progress: Int) {
        when {
            progress < 1 && !fullyHidden -> {
                alphaSetter.setAlpha(0f)
                fullyHidden = true
                fullyShown = false
            }
            // This branch sets alpha on every call. For example, progress 75 gives 75 / 150 = 0.5.
            progress in 1..durationMs -> {
                val alpha = progress / durationMs.toFloat()
                alphaSetter.setAlpha(alpha)
                fullyHidden = false
                fullyShown = false
            }
            progress > durationMs && !fullyShown -> {
                alphaSetter.setAlpha(1f)
                fullyShown = true
                fullyHidden = false
            }
        }
    }

    /**
     * The view is looked up on each call, and nothing is set if the provider returns null.
     */
    class ViewAlphaSetter(private val viewProvider: () -> View?) {
        fun setAlpha(alpha: Float) {
            viewProvider()?.alpha = alpha
        }
    }
}
