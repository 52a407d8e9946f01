/*
 * Picks a path by child count and passes the incoming constraints unchanged to each child's Y.
 */
package app.dialog

import g3.b1_2
import g3.g0_2
import g3.h0_2
import g3.i0_2
import g3.j0_2

// Sizes the layout to the largest child and places every child at the origin.
object MaxSizeMeasurePolicy : h0_2 {
    override fun b(
        measureScope: j0_2,
        measurables: List<g0_2>,
        constraints: Long
    ): i0_2 {
        // No children gives a 0 by 0 result, and a single child's b and c_5 are used directly.
        return when (measurables.size) {
            0 -> j0_2.i1(measureScope, 0, 0) {}
            1 -> {
                val placeable: b1_2 = measurables[0].Y(constraints)
                j0_2.i1(
                    measureScope,
                    placeable.b,
                    placeable.c_5
                ) {
                    b1_2.a_2.g(this, placeable, 0, 0)
                }
            }
            else -> {
                val placeables = measurables.map { it.Y(constraints) }
                // The maxima are taken on each axis separately, so children with b,c_5 of 100,20
                // and 40,60 give 100,60.
                val dialogWidth = placeables.maxOfOrNull { it.b } ?: 0
                val dialogHeight = placeables.maxOfOrNull { it.c_5 } ?: 0
                j0_2.i1(measureScope, dialogWidth, dialogHeight) {
                    placeables.forEach { placeable ->
                        b1_2.a_2.g(this, placeable, 0, 0)
                    }
                }
            }
        }
    }
}
