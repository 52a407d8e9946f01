/*
 * A page of abandoned carts serving both page interfaces from one set of fields.
 */
package app.prilera

import app.paging.Page
import paging.Page as SyncPage

data class AbandonedCartsPage(
    override val offset: Int,
    override val pageSize: Int,
    override val totalSize: Int,
    val abandonedCarts: AbandonedCartList
    ) : Page<AbandonedCart>, SyncPage {

    /**
     * Emptiness is judged by pageSize, not by the cart list.
     */
    override fun isEmpty(): Boolean = pageSize == 0

    override fun offset(): Int = offset

    override fun count(): Int = pageSize

    override fun getData(): List<AbandonedCart> = abandonedCarts.value
}
