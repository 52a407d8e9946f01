/*
 * Delivers each loaded page, unchanged, to setLoadedPage on the private callback it wraps.
 */
package app.orders4

import app.paging.Page
import app.paging.list.CouponListCallback

class PageItemSinkE(private val callback: CouponListCallback<*>) : (Page<*>) -> Unit {
    override fun invoke(res: Page<*>) {
        callback.setLoadedPage(
            res
        )
    }
}
