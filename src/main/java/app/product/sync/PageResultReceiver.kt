/*
 * Builds a function that delivers every loaded page through the callback's setLoadedPage.
 */
package app.product.sync

import app.paging.list.CouponListCallback
import app.paging.Page

internal fun PageResultReceiver(callback: CouponListCallback<*>): (Page<*>) -> Unit {
	return { page: Page<*> ->
		callback.setLoadedPage(page)
	}
}
