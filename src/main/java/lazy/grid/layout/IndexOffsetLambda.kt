/*
 * Turns an item's index into a position relative to the stored offset, e.g. index 7 with offset 3
 * gives 4.
 */
package lazy.grid.layout

import lazy.grid.layout.i_2
import kotlin.jvm.internal.Lambda

internal class IndexOffsetLambda(
    private val offset: Int
) : Lambda<Int>(1), (i_2) -> Int {

    override fun invoke(p1: i_2): Int = p1.index - this.offset

}
