package app.orders.model

/** How a page of orders is sorted: by which field, and in which direction (newest or largest first by default). */
data class PageRequest(
    @JvmField val field: OrderSortField,
    @JvmField val direction: SortDirection = SortDirection.DESCENDING,
) {
    val sortField: OrderSortField
        get() = this.field
}
