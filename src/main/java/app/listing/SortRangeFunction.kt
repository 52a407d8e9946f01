/*
 * Forwards both integer arguments and the controller's selected ids to h8_2.c.
 */
package app.listing

import com.google.android.gms.internal.measurement.h8_2

class SortRangeFunction(
    private val controller: ProductsSortController,
) : Function2<Int, Int, Unit> {

    override fun invoke(p1: Int, p2: Int) = h8_2.c(p1, p2, controller.selectedIds)
}
