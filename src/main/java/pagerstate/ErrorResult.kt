package pagerstate

import app.paging2.PagerSource
import app.prilera.AbandonedCart
import app.stats.AbandonedCartsStorage

/** The one page of an abandoned cart pager opened for [cartId]: the cart as stored (none when it is not). */
class ErrorResult(private val cartId: String) : PagerSource.Pager<AbandonedCart, String> {

    private val cart: AbandonedCart? by lazy { AbandonedCartsStorage().findCart(cartId).orElse(null) }

    override fun getItem(index: Int): AbandonedCart = cart!!

    override fun getCount(): Int = if (cart == null) 0 else 1

    override fun indexOf(entity: String): Int = if (entity == cartId && cart != null) 0 else -1
}
