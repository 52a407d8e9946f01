/*
 * Builds an o0_2 from density and constraints, pairing the item spans from itemSpan with an array
 * of the same length that spanCalculator.b fills in place.
 */
package lazy.grid.layout

import androidx.compose.foundation.layout.e_2
import lazy.grid.layout.o0_2
import lazy.grid.layout.u0_2
import kotlin.jvm.internal.Lambda

internal class StaggeredSpanMeasureLambda(
    private val spanSpec: i1.v1_2,
    private val itemSpan: u0_2.a_2,
    private val spanCalculator: i1.d_2.e_2
) : Lambda<Any>(2), (Any, Any) -> Any {

    override fun invoke(p1: Any, p2: Any): Any {
        val density = p1 as i4.d_2
        val constraints = (p2 as i4.b_2).a

        // An unbounded size in h would make the subtraction below meaningless, so it is rejected
        // at once.
        if (i4.b_2.h(constraints) == Int.MAX_VALUE) {
            throw IllegalArgumentException("LazyVerticalStaggeredGrid's width should be bound by parent.")
        }

        val direction = i4.r_2.Ltr
        // Paddings are read with a fixed Ltr direction. For example, an h size of 400 with 32 of
        // padding leaves 368 for measuring.
        val padding = density.h0(e_2.c(this.spanSpec, direction) + e_2.b(this.spanSpec, direction))
        val measureConstraints = i4.b_2.h(constraints) - padding

        val slotsPerLine = density.h0(this.spanCalculator.a())

        val itemSpans = this.itemSpan.a(measureConstraints, slotsPerLine)

        // apply hands the new array to spanCalculator.b to fill and then returns it, so it always
        // matches itemSpans in length.
        return o0_2(
            IntArray(itemSpans.size).apply {
                this@StaggeredSpanMeasureLambda.spanCalculator.b(density, measureConstraints, itemSpans, direction, this)
            },
            itemSpans
        )
    }

}
