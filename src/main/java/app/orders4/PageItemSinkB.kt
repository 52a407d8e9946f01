/*
 * Hands each loaded page, unchanged, to setLoadedPage on the wrapped callback.
 */
package app.orders4

import app.paging.Page
import app.paging.list.CouponListCallback

class PageItemSinkB(val c: CouponListCallback<*>) : (Page<*>) -> Unit {
    override fun invoke(res: Page<*>) {
        c.setLoadedPage(res)
    }
}
