/*
 * Adapts a paging callback into a function that passes each page to setLoadedPage.
 */
package app.product.sync

import app.paging.list.CouponListCallback
import app.paging.Page

internal fun PageResultCallback(callback: CouponListCallback<*>): (Page<*>) -> Unit {
        return {
            callback.setLoadedPage(it)
        }
    }
