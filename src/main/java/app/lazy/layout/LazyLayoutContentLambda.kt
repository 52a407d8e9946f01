/*
 * Stores every argument of a LazyLayoutKt.LazyLayoutContent call so that the call can be replayed
 * later as a function of a composer and an int. Each invoke passes the stored values back
 * unchanged. Only the two flag arguments go through e2_2.a first.
 */
package app.lazy.layout

import b2.e2_2
import androidx.compose.foundation.layout.PaddingValues as v1_2

class LazyLayoutContentLambda(
    val `$modifier`: n2.i_2,
    val `$state`: LayoutState,
    val `$contentPadding`: v1_2,
    val `$reverseLayout`: Boolean,
    val `$measurePolicy`: f1.n0_2,
    val `$flingBehavior`: g1.i_2,
    val `$userScrollEnabled`: Boolean,
    val `$extraItems`: Int,
    val `$density`: Float,
    val `$itemSize`: ItemSize,
    val `$scrollConnection`: c3.a_2,
    val `$itemKey`: Function1<Int, Any?>,
    val `$slotsPerLine`: n2.c_2.c_3,
    val `$content`: j2.a_2,
    val `$changed`: Int,
    val `$default`: Int
) : Function2<b2.i_2, Int, Unit> {

    // Re-invokes the content with the stored arguments, forcing the lowest change flag on.
    override fun invoke(composer: b2.i_2, changedFlags: Int) {
        // Bit 0 is set before conversion, so a stored 4 becomes 5, and a stored 5 stays 5.
        val changed = e2_2.a(this.`$changed` or 1)
        // The defaults mask is converted with no bit forced on.
        val defaults = e2_2.a(this.`$default`)
        LazyLayoutKt.LazyLayoutContent(this.`$modifier`, this.`$state`, this.`$contentPadding`, this.`$reverseLayout`, this.`$measurePolicy`, this.`$flingBehavior`, this.`$userScrollEnabled`, this.`$extraItems`, this.`$density`, this.`$itemSize`, this.`$scrollConnection`, this.`$itemKey`, this.`$slotsPerLine`, this.`$content`, composer, changed, defaults)
    }
}
