/*
 * A draw callback that crossfades content with a shimmer placeholder. It reads two transition
 * animations as numbers: inAnimation gates drawContent, and outAnimation gates the placeholder
 * drawn through PlaceholderCrossfadeDrawHelper. A value from 0.01 to 0.99 draws inside a saved
 * canvas layer after the value is passed to layer.b; a value above 0.99 draws directly, and one
 * below 0.01 draws nothing. The paint returned by the helper, the size and the layout direction
 * are written back into shared holders, so each call sees what the previous call left there.
 */
package app.shimmer

import androidx.compose.runtime.MutableState as l1_2
import i3.i1_2
import i4.r_2
import ui.geometry.i_2
import ui.geometry.j_2
import t2.c2_2
import t2.m1_2
import t2.o1_2
import v2.b_2

class PlaceholderCrossfadeDraw(
    val layer: o1_2,
    val paintState: i1_2<m1_2>,
    val brush: c2_2,
    val size: Long,
    val spec: ShimmerSpec?,
    val layoutDirectionState: i1_2<r_2>,
    val sizeState: i1_2<i_2>,
    val inAnimation: androidx.compose.animation.core.Transition<*>.TransitionAnimationState<*, *>,
    val outAnimation: androidx.compose.animation.core.Transition<*>.TransitionAnimationState<*, *>,
    val progress: l1_2<Float>
) : (b_2) -> Unit {

    /**
     * The animation value is untyped here and is read as a Number, so the transition must animate
     * a numeric value.
     */
    private fun androidx.compose.animation.core.Transition<*>.TransitionAnimationState<*, *>.progressValue(): Float =
        (value as Number).toFloat()

    override fun invoke(drawScope: b_2) {
        with(drawScope) {
            with(inAnimation.progressValue()) {
                // The range is inclusive: 0.5 goes through the layer, 1.0 draws directly, and
                // 0.005 skips the content entirely.
                if (this in 0.01f..0.99f) {
                    layer.b(this)

                    val canvas = drawScope.drawContext.canvas
                    canvas.saveLayer(j_2.c(size), layer)

                    drawScope.drawContent()
                    // Restoring closes the saved layer, so the placeholder drawn next is not
                    // composited into the content's layer.
                    canvas.restore()
                } else if (this >= 0.99f) {
                    drawScope.drawContent()
                }
            }

            with(outAnimation.progressValue()) {
                if (this in 0.01f..0.99f) {
                    layer.b(this)

                    val canvas = drawScope.drawContext.canvas
                    canvas.saveLayer(
                        j_2.c(size),
                        layer
                    )

                    // The helper gets the paint, layout direction and size stored by the previous
                    // call, and its returned paint replaces the stored one for the next call.
                    paintState.a = PlaceholderCrossfadeDrawHelper.draw(
                        drawScope,
                        brush,
                        size,
                        spec,
                        (progress.value as Number).toFloat(),
                        paintState.a,
                        layoutDirectionState.a,
                        sizeState.a
                    )
                    canvas.restore()
                } else if (this >= 0.99f) {
                    paintState.a = PlaceholderCrossfadeDrawHelper.draw(
                        drawScope,
                        brush,
                        size,
                        spec,
                        (progress.value as Number).toFloat(),
                        paintState.a,
                        layoutDirectionState.a,
                        sizeState.a
                    )
                }
            }
            // Recorded after drawing, so the helper always receives the previous call's size and
            // layout direction.
            sizeState.a = i_2(size)
            layoutDirectionState.a = layoutDirection
        }
    }
}
