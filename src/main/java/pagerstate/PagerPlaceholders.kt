package pagerstate

import app.paging2.PagerSource
import app.prilera.AbandonedCart
import ralrelio.AbandonedCartSync

/**
 * The abandoned cart details pager opened from the cart list: one page for each cart that the list holds, starting
 * from none until the list has loaded.
 */
object PagerPlaceholders {

    val abandonedCartsList: PagerSource<AbandonedCart, String> = PagerFailure(CartListPager, PagerFailureKind.Unreachable)
}

private object CartListPager : PagerSource.Pager<AbandonedCart, String> {

    private val pager get() = AbandonedCartSync.pageLoader.pager

    override fun getItem(index: Int): AbandonedCart = pager[index]!!

    override fun getCount(): Int = pager.size()

    override fun indexOf(entity: String): Int = (0 until getCount()).firstOrNull { pager[it]?.cartId == entity } ?: -1
}
