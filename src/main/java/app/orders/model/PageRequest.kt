package app.orders.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How a page of orders is sorted: by which field, and in which direction (newest or largest first by default). */
@Parcelize
data class PageRequest(
    @JvmField val field: OrderSortField,
    @JvmField val direction: SortDirection = SortDirection.DESCENDING,
) : Parcelable {
    val sortField: OrderSortField
        get() = this.field
}
