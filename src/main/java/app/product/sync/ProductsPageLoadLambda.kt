/*
 * Builds a product search page loader with category, ids and useraction fixed; each call supplies
 * callback, query, page and size.
 */
package app.product.sync

import app.core2.subscribeAsync
import app.coroutine.SearchProductsQuery
import app.paging.list.CouponListCallback
import app.query.CouponQuery
import com.ecwid.android.data.products.objects.Product

/**
 * A null query is searched as an empty string, and the page is delivered through setLoadedPage.
 */
internal fun ProductsPageLoadLambda(categoryId: Long?, ids: Collection<Long>, useraction: Boolean): (CouponListCallback<Product>, CouponQuery?, Int, Int) -> Unit = { callback: CouponListCallback<Product>, query: CouponQuery?, pageNumber: Int, pageSize: Int ->
    subscribeAsync(callback::setLoadedPage, null, SearchProductsQuery(ProductsModel.repository, query?.text ?: "", categoryId, ids,
            useraction, pageNumber, pageSize))
}
