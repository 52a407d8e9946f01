/*
 * Forwards the callback, optional CouponQuery, page number and page size unchanged to
 * ProductsModel.loadProductsPage.
 */
package app.product.sync

import app.paging.list.CouponListCallback
import app.query.CouponQuery
import com.ecwid.android.data.products.objects.Product

internal val ProductsLoadReference: (CouponListCallback<Product>, CouponQuery?, Int, Int) -> Unit = { query: CouponListCallback<Product>, search: CouponQuery?, page: Int, pageSize: Int ->
    ProductsModel.loadProductsPage(query, search, page, pageSize)
}
