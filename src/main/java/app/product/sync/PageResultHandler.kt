/*
 * Turns a paging callback into a function forwarding each page to setLoadedPage.
 */
package app.product.sync

import app.paging.list.CouponListCallback
import app.paging.Page

internal fun PageResultHandler(callback: CouponListCallback<*>): (Page<*>) -> Unit {
	return { page: Page<*> ->
		callback.setLoadedPage(page)
	}
}
