/*
 * Runs one measure pass of a lazy grid. It resolves slots from the constraints, turns the padding
 * values in spans into before, after and start paddings, and derives the main-axis space left for
 * items. Inside a snapshot, it then fits the saved first-index and size arrays to the entry count
 * gridItemsBuilder.q. It builds the result through c0_2.d and passes that result to gridState.f.
 * The grid state fields o, n and p are written at the start of each pass, before any of this.
 */
package lazy.grid.layout

import androidx.compose.foundation.layout.e_2
import lazy.grid.layout.b0_2
import lazy.grid.layout.b_2
import lazy.grid.layout.c0_2
import lazy.grid.layout.p_2
import lazy.grid.layout.q0_2
import lazy.grid.layout.t0_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.reflect.KProperty0
import kotlinx.coroutines.internal.ContextScope

internal class LazyGridMeasureLambda(
    private val direction: f1.n0_2,
    private val measureRequest: b_2,
    private val property: KProperty0<*>,
    private val gridState: q0_2,
    private val spans: i1.v1_2,
    private val reversed: Boolean,
    private val spacingPx: Float,
    private val scope: ContextScope
) : Lambda<Any>(2), (Any, Any) -> Any {

    override fun invoke(p1: Any, p2: Any): Any {
        val measureScope = p1 as androidx.compose.foundation.lazy.layout.k0_2
        val constraints = (p2 as i4.b_2).a
        val orientation = this.direction
        e1.t_2.a(constraints, orientation)
        val resolvedSlots = this.measureRequest.a(measureScope, constraints)
        val isVertical = orientation == f1.n0_2.Vertical

        // The delegated property is read once per pass, and its h() result is copied into
        // gridState.p together with the slots and the orientation.
        var p = this.property.invoke() as p_2
        this.gridState.o = resolvedSlots
        this.gridState.n = isVertical
        this.gridState.p = p.h()

        // Leading main-axis padding is spans.d() for a vertical grid, or spans.b() when reversed.
        // For a horizontal grid it is e_2.c or e_2.b with the layout direction, also swapped by
        // reversed. h0 turns each value into an Int.
        val beforeContentPadding = measureScope.h0(
            when (orientation) {
                f1.n0_2.Vertical -> if (this.reversed) this.spans.b() else this.spans.d()
                f1.n0_2.Horizontal -> if (this.reversed) e_2.b(this.spans, measureScope.layoutDirection) else e_2.c(this.spans, measureScope.layoutDirection)
            }
        )

        // Trailing padding mirrors the leading one, so reversing swaps the two ends.
        val afterContentPadding = measureScope.h0(
            when (orientation) {
                f1.n0_2.Vertical -> if (this.reversed) this.spans.d() else this.spans.b()
                f1.n0_2.Horizontal -> if (this.reversed) e_2.c(this.spans, measureScope.layoutDirection) else e_2.b(this.spans, measureScope.layoutDirection)
            }
        )

        // Start padding lies on the cross axis and does not depend on reversed.
        val startContentPadding = measureScope.h0(
            when (orientation) {
                f1.n0_2.Vertical -> e_2.c(this.spans, measureScope.layoutDirection)
                f1.n0_2.Horizontal -> this.spans.d()
            }
        )

        // For example, a main-axis maximum of 1000 with before 16 and after 24 gives 960. g is
        // read for vertical grids and h for horizontal ones.
        val mainAxisAvailableSize = (if (isVertical) i4.b_2.g(constraints) else i4.b_2.h(constraints)) - beforeContentPadding - afterContentPadding

        // In both orientations the value taken through e_2 with the layout direction comes first
        // and the spans.b() or spans.d() value second, so the pair keeps the same order of axes.
        val contentOffsetRange = if (isVertical) {
            i4.n_2.a(startContentPadding, beforeContentPadding)
        } else {
            i4.n_2.a(beforeContentPadding, startContentPadding)
        }

        val list = androidx.compose.foundation.lazy.layout.s_2.a(p, this.gridState.t, this.gridState.i)

        // The content constraints come from the summed e_2.b and e_2.c paddings and the summed
        // spans.b() and spans.d() paddings, each passed with the incoming constraints through
        // i4.c_2.f or i4.c_2.e.
        val contentConstraints = i4.b_2.a(constraints, i4.c_2.f(measureScope.h0(e_2.b(this.spans, measureScope.layoutDirection) + e_2.c(this.spans, measureScope.layoutDirection)), constraints), 0, i4.c_2.e(measureScope.h0(this.spans.b() + this.spans.d()), constraints), 0, 10)

        val gridItemsBuilder = b0_2(this.gridState, list, p, resolvedSlots, contentConstraints, isVertical, measureScope, mainAxisAvailableSize, contentOffsetRange, beforeContentPadding, afterContentPadding, this.reversed, measureScope.h0(this.spacingPx), this.scope)

        val pr = gridItemsBuilder.p
        val scrollPosition = this.gridState.a_6
        // These refs carry the fitted arrays out of the snapshot blocks to the c0_2.d call.
        val ref1 = Ref.ObjectRef<IntArray>()
        val ref2 = Ref.ObjectRef<IntArray>()
        // State is read inside the snapshot entered with j(). The inner finally passes j()'s
        // result to l2.g_2.p and the outer one calls c(), so both run even if a read throws.
        val snapshot = l2.l.h(l2.l.b.a(), null, false)

        try {
            val snapshot2 = snapshot.j()
            try {
                var itemIndices = this.gridState.h(p, scrollPosition.b.value as IntArray)
                var itemSizes = scrollPosition.d.value as IntArray

                // When the saved indices do not have q entries, pr.g() is called and a new array
                // is built entry by entry, with each chosen index also passed to pr.h. Extra saved
                // entries are dropped, so [5, 8, 9] with q = 2 becomes [5, 8].
                if (itemIndices.size != gridItemsBuilder.q) {
                    pr.g()
                    val itemsNotMeasured = IntArray(gridItemsBuilder.q)
                    for (itemIndex in 0 until gridItemsBuilder.q) {
                        // An entry is kept only when it is in range and not -1. Otherwise entry 0
                        // becomes 0, and later entries take one more than c0_2.c returns over the
                        // entries already filled.
                        val firstIndex = if (itemIndex < itemIndices.size && itemIndices[itemIndex] != -1) {
                            itemIndices[itemIndex]
                        } else if (itemIndex == 0) {
                            0
                        } else {
                            c0_2.c(itemsNotMeasured, t0_2.a(0, itemIndex)) + 1
                        }
                        itemsNotMeasured[itemIndex] = firstIndex
                        pr.h(firstIndex, itemIndex)
                    }
                    itemIndices = itemsNotMeasured
                }
                ref1.element = itemIndices

                // Sizes are padded by repeating the previous entry, starting from 0 when nothing
                // was saved, and cut when too long. For example, [12, 30] with q = 4 becomes [12,
                // 30, 30, 30], and with q = 1 it becomes [12].
                if (itemSizes.size != gridItemsBuilder.q) {
                    val itemsNotMeasured = IntArray(gridItemsBuilder.q)
                    for (itemIndex in 0 until gridItemsBuilder.q) {
                        itemsNotMeasured[itemIndex] = if (itemIndex < itemSizes.size) {
                            itemSizes[itemIndex]
                        } else if (itemIndex == 0) {
                            0
                        } else {
                            itemsNotMeasured[itemIndex - 1]
                        }
                    }
                    itemSizes = itemsNotMeasured
                }
                ref2.element = itemSizes
            } finally {
                l2.g_2.p(snapshot2)
            }
        } finally {
            snapshot.c()
        }

        // gridState.m is rounded to the nearest Int, so 2.6 gives 3. The true passed here and the
        // false passed to gridState.f are the same on every pass.
        val measureResult = c0_2.d(gridItemsBuilder, this.gridState.m.roundToInt(), ref1.element, ref2.element, true)
        this.gridState.f(measureResult, false)

        return measureResult
    }

}
