/*
 * Builds a function that takes filter settings, fetches one page asynchronously and delivers it to
 * the captured callback.
 */
package app.product.sync

import app.core2.subscribeAsync
import app.coroutine.FetchProductPageTask
import app.paging.list.CouponListCallback
import app.product.model.ProductsFilterSettings
import com.ecwid.android.data.products.objects.Product

/**
 * Page index, size and callback are fixed when built; only the settings vary between calls.
 */
internal fun PageRequestLambda(pageIndex: Int, pageSize: Int, pageCallback: CouponListCallback<Product>): (ProductsFilterSettings) -> Unit = { settings : ProductsFilterSettings ->
    subscribeAsync(
    pageCallback::setLoadedPage,
    null,
    FetchProductPageTask(ProductsModel.repository, settings, pageIndex, pageSize)
    )
}
