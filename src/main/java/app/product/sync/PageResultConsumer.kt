/*
 * Wraps a paging callback so every page goes to setLoadedPage.
 */
package app.product.sync

import app.paging.list.CouponListCallback
import app.paging.Page

internal fun PageResultConsumer(callback: CouponListCallback<*>): (Page<*>) -> Unit {
	return {
		callback.setLoadedPage(it)
	}
}
