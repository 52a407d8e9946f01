/*
 * Pairs a date-filter kind with optional from and to bounds; either may be null.
 */
package orders.filter

import com.ecwid.android.data.orders.objects.OrdersDateFilter
import java.util.Date

data class FilterDateChipItem(
        @JvmField val type: OrdersDateFilter,
        @JvmField val from: Date?,
        @JvmField val to: Date?
)
