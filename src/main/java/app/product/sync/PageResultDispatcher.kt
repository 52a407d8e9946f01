/*
 * Returns a function that hands each loaded page to the callback's setLoadedPage.
 */
package app.product.sync

import app.paging.list.CouponListCallback
import app.paging.Page

internal fun PageResultDispatcher(callback: CouponListCallback<*>): (Page<*>) -> Unit {
        return { page: Page<*> ->
            callback.setLoadedPage(page)
        }
    }
