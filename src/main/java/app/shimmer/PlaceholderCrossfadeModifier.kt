/*
 * Builds a modifier that crossfades content with a placeholder, driven by a Boolean transition
 * whose target is keepVisible. Two Float animations come from that transition: placeholder alpha
 * (1 when visible, 0 when not) with the fadeIn spec, and content alpha (the reverse) with the
 * fadeOut spec. While a shimmer animation spec exists and the placeholder is visible or still at
 * least 0.01 opaque, an animated value is written into progressState. The holders and a layer
 * object are kept across compositions and handed to a PlaceholderCrossfadeDraw, which is rebuilt
 * only when the invalid check or an empty slot calls for it.
 */
package app.shimmer

import b2.i3_2
import androidx.compose.runtime.Composer as i_2
import androidx.compose.runtime.MutableState as l1_2
import b2.w3_2
import d1.d2_2
import d1.f0_2
import d1.l0_2
import androidx.compose.animation.core.Transition as o1_2
import d1.q0_2
import d1.u0_2
import d1.z1_2
import i3.i1_2
import i4.r_2
import t2.c2_2
import t2.m1_2
import t2.t_2

class PlaceholderCrossfadeModifier(
    val fadeInAnimation: (o1_2.Segment<Boolean>, i_2, Int) -> f0_2<Float>,
    val fadeOutAnimation: (o1_2.Segment<Boolean>, i_2, Int) -> f0_2<Float>,
    val shimmerSpec: ShimmerSpec?,
    val keepVisible: Boolean,
    val color: Long,
    val brush: c2_2
) : (n2.i_2, i_2, Int) -> n2.i_2 {

    override fun invoke(modifier: n2.i_2, composer: i_2, changed: Int): n2.i_2 {
        composer.u(-1214629560)

        // remembered slots: size, layout direction and paint of the last drawn placeholder
        composer.u(804161266)
        // Each remembered object follows one pattern: a new one is created only when the slot read
        // back is Composer.Empty, so later compositions reuse the same holder, and the draw
        // callback keeps seeing state from earlier frames.
        var sizeSlot = composer.v()
        val empty = i_2.Empty
        if (sizeSlot === empty) {
            sizeSlot = i1_2<s2.i_2>()
            composer.o(sizeSlot)
        }
        val sizeState = sizeSlot as i1_2<s2.i_2>
        composer.G()

        composer.u(804161321)
        var layoutDirectionSlot = composer.v()
        if (layoutDirectionSlot === empty) {
            layoutDirectionSlot = i1_2<r_2>()
            composer.o(layoutDirectionSlot)
        }
        val layoutDirectionState = layoutDirectionSlot as i1_2<r_2>
        composer.G()

        composer.u(804161379)
        var paintSlot = composer.v()
        if (paintSlot === empty) {
            paintSlot = i1_2<m1_2>()
            composer.o(paintSlot)
        }
        val paintState = paintSlot as i1_2<m1_2>
        composer.G()

        composer.u(804161492)
        var progressSlot = composer.v()
        if (progressSlot === empty) {
            // Starts at 0, so the shimmer has a defined progress before any animation writes to
            // it.
            progressSlot = i3_2.f(0.0f, w3_2.a)
            composer.o(progressSlot)
        }
        val progressState = progressSlot as l1_2<Float>
        composer.G()

        composer.u(804161591)
        var transitionStateSlot = composer.v()
        val visible = keepVisible
        if (transitionStateSlot === empty) {
            transitionStateSlot = u0_2<Boolean>(visible)
            composer.o(transitionStateSlot)
        }
        val transitionState = transitionStateSlot as u0_2<Boolean>
        composer.G()
        // Called on every composition, while the state object itself is created only once, with
        // the first keepVisible value.
        transitionState.a(visible)
        val crossfade = z1_2.c(transitionState, "placeholder_crossfade", composer)

        // placeholder alpha: 1 while visible
        composer.u(-1338768149)
        val converter = d2_2.a_6
        composer.u(-142660079)
        val currentState = crossfade.a
        val currentVisible = currentState.b.getValue() as Boolean
        composer.u(-2085173843)
        // Visible maps to alpha 1 for the placeholder.
        val placeholderInitialAlpha = if (currentVisible) 1.0f else 0.0f
        composer.G()
        val targetState = crossfade.c
        val targetVisible = targetState.getValue() as Boolean
        composer.u(-2085173843)
        val placeholderTargetAlpha = if (targetVisible) 1.0f else 0.0f
        composer.G()
        val placeholderAlpha = z1_2.b(
            crossfade,
            placeholderInitialAlpha,
            placeholderTargetAlpha,
            fadeInAnimation(crossfade.b(), composer, 0),
            converter,
            composer
        )
        composer.G()
        composer.G()

        // content alpha: 0 while the placeholder is visible
        composer.u(-1338768149)
        composer.u(-142660079)
        val currentVisibleForContent = currentState.b.getValue() as Boolean
        composer.u(992792551)
        // The inverse of the placeholder mapping: when keepVisible turns false, the content goes
        // from 0 to 1 while the placeholder goes from 1 to 0.
        val contentInitialAlpha = if (currentVisibleForContent) 0.0f else 1.0f
        composer.G()
        val targetVisibleForContent = targetState.getValue() as Boolean
        composer.u(992792551)
        val contentTargetAlpha = if (targetVisibleForContent) 0.0f else 1.0f
        composer.G()
        val contentAlpha = z1_2.b(
            crossfade,
            contentInitialAlpha,
            contentTargetAlpha,
            fadeOutAnimation(crossfade.b(), composer, 0),
            converter,
            composer
        )
        composer.G()
        composer.G()

        val spec = shimmerSpec
        val animationSpec: l0_2<Float>? = spec?.animationSpec
        composer.u(804162378)
        // Progress is written only while the placeholder can be seen. Once visible is false and
        // the placeholder alpha has fallen below 0.01, progressState keeps its last value; with no
        // spec or animationSpec it stays at 0.
        if (animationSpec != null && (visible || (placeholderAlpha.j.getValue() as Number).toFloat() >= 0.01f)) {
            progressState.value = (
                (q0_2.a(q0_2.c(null, composer, 1), 1.0f, animationSpec, null, composer, 4536, 8).e.getValue() as Number)
                    .toFloat()
            )
        }
        composer.G()

        composer.u(804162715)
        var layerSlot = composer.v()
        if (layerSlot === empty) {
            // The layer is created once and shared with every draw callback built below.
            layerSlot = t_2.a()
            composer.o(layerSlot)
        }
        val layer = layerSlot as t2.o1_2
        composer.G()

        composer.u(804162740)
        // The draw modifier is rebuilt when this check on color, brush and spec is true or when
        // nothing is stored yet; otherwise the stored modifier is returned.
        val invalid = composer.d(color) or composer.H(brush) or composer.H(spec)
        var drawSlot = composer.v()
        if (invalid || drawSlot === empty) {
            drawSlot = androidx.compose.ui.draw.a_2.c(
                modifier,
                PlaceholderCrossfadeDraw(
                    layer,
                    paintState,
                    brush,
                    color,
                    spec,
                    layoutDirectionState,
                    sizeState,
                    contentAlpha,
                    placeholderAlpha,
                    progressState
                )
            )
            composer.o(drawSlot)
        }
        val drawModifier = drawSlot as n2.i_2
        composer.G()
        composer.G()
        return drawModifier
    }
}
