/*
 * Sends each received page directly to setLoadedPage on its private callback.
 */
package app.orders4

import app.paging.Page
import app.paging.list.CouponListCallback

class PageItemSinkF(private val callback: CouponListCallback<*>) : (Page<*>) -> Unit {
    override fun invoke(res: Page<*>) {
        callback.setLoadedPage(res)
    }
}
