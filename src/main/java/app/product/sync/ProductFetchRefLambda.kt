/*
 * Hands each loaded Page straight to the captured CouponListCallback's onPage.
 */
package app.product.sync

import app.paging.Page
import app.paging.list.CouponListCallback

class ProductFetchRefLambda(val callback: CouponListCallback<*>) : Function1<Page<*>, Unit> {
    override operator fun invoke(page: Page<*>) {
        callback.onPage(page)
    }

}
