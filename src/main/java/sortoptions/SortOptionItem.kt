package sortoptions

import app.orders.model.PageRequest

/** One row of the orders sort sheet: the sort it applies and whether it is the current one. */
data class SortOptionItem(
    @JvmField val request: PageRequest,
    @JvmField val selected: Boolean,
)
