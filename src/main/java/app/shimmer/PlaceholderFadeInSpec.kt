/*
 * Supplies the spec for the placeholder-alpha animation in the crossfade modifier. It ignores the
 * segment and the last argument, so every transition direction gets the result of m_2.d(0.0f,
 * null, 7).
 */
package app.shimmer

import androidx.compose.runtime.Composer as i_2
import d1.f0_2
import d1.m_2
import androidx.compose.animation.core.Transition as o1_2

class PlaceholderFadeInSpec : (o1_2.Segment<Boolean>, i_2, Int) -> f0_2<Float> {

    companion object {
        @JvmField
        val instance: PlaceholderFadeInSpec = PlaceholderFadeInSpec()
    }

    override operator fun invoke(
        segment: o1_2.Segment<Boolean>,
        composable: i_2,
        unused: Int
    ): f0_2<Float> {
        composable.u(87515116)
        val spec: f0_2<Float> = m_2.d(0.0f, null, 7)
        composable.G()
        return spec
    }
}
