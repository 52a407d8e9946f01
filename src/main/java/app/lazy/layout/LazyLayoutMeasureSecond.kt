/*
 * Captures the same values as LazyLayoutMeasureFirst and makes the same measureLazyLayout call.
 * Here the index is the only per-call input.
 */
package app.lazy.layout

import androidx.compose.foundation.lazy.layout.k0_2
import f1.n0_2
import n2.c_2

class LazyLayoutMeasureSecond(
    val `$this_null`: k0_2,
    val `$constraints`: Long,
    val `$itemProvider`: ContinuationResumer,
    val `$userScrollEnabled`: Long,
    val `$measurePolicy`: n0_2,
    val `$slotsPerLine`: c_2.c_3,
    val `$reverseLayout`: Boolean,
    val `$spaceBetweenLines`: Int
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        // The layout direction is fetched again on each call. The span provider is fixed to
        // c_2.a_2.n.
        val layoutDirection = this.`$this_null`.layoutDirection
        val spanProvider = c_2.a_2.n
        return LazyLayoutMeasureKt.measureLazyLayout(this.`$this_null`, index, this.`$constraints`, this.`$itemProvider`, this.`$userScrollEnabled`, this.`$measurePolicy`, spanProvider, this.`$slotsPerLine`, layoutDirection, this.`$reverseLayout`, this.`$spaceBetweenLines`)
    }
}
