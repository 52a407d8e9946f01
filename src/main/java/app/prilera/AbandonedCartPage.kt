package app.prilera

import paging.Page

/**
 * A page of abandoned carts read from the local store: the requested [offset] and [pageSize], and the carts
 * found there. The store knows of no carts past those read, so the total ends with this page.
 */
data class AbandonedCartPage(
    override val offset: Int,
    override val pageSize: Int,
    val carts: AbandonedCartList,
) : Page {
    override val totalSize: Int
        get() = offset + carts.value.size

    /** Empty when no cart was found, whatever size was asked for. */
    override fun isEmpty(): Boolean = carts.value.isEmpty()
}
