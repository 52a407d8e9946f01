/*
 * Builds a page loader for one category: each call runs a category products query asynchronously
 * and hands the page to setLoadedPage.
 */
package app.product.sync

import app.core2.subscribeAsync
import app.coroutine.CategoryProductsQuery
import app.paging.list.CouponListCallback
import com.ecwid.android.data.products.objects.Product

/**
 * A null search is sent as an empty string; categoryId may stay null.
 */
internal fun PageLoadLambda(categoryId: Long?): (CouponListCallback<Product>, String?, Int, Int) -> Unit = { receiver: CouponListCallback<Product>, search: String?,page: Int, pageSize: Int ->
    subscribeAsync(
        receiver::setLoadedPage,
        null,
        CategoryProductsQuery(categoryId, ProductsModel.repository, search ?: "", page, pageSize)
    )
}
