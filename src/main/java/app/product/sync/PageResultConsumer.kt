package app.product.sync

import app.paging.list.CouponListCallback
import com.ecwid.android.common.pagination.Page

/**
 * Accepts a callback of any item type and forwards each page to it.
 */
internal fun PageResultConsumer(callback: CouponListCallback<*>): (Page) -> Unit {
	return {
		callback.setLoadedPage(it)
	}
}
