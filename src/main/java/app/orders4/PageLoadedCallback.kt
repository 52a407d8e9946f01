/*
 * Wraps a paging callback as a function that hands each loaded Page to its setLoadedPage.
 */
package app.orders4

import pagination.Page
import app.paging.list.CouponListCallback

class PageLoadedCallback(private val receiver: CouponListCallback<*>) : (Page<*>) -> Unit {
    override fun invoke(p1: Page<*>) {
        receiver.setLoadedPage(p1)
    }
}
