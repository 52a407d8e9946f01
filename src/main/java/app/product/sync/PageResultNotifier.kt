/*
 * Forwards each page it receives to the callback's setLoadedPage.
 */
package app.product.sync

import app.paging.list.CouponListCallback
import app.paging.Page

internal fun PageResultNotifier(callback: CouponListCallback<*>): (Page<*>) -> Unit {
	return {
		callback.setLoadedPage(it)
	}
}
