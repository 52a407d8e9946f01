/*
 * One loaded page of products, shown through the Page interface.
 */
package app.product.model

import com.ecwid.android.data.products.objects.Product
import app.paging.Page

data class ProductsPage(
    val offset: Int,
    val pageSize: Int,
    val products: ArrayList<Product>
) : Page<Product> {
    /**
     * A full page, e.g. 20 items of pageSize 20, means more may follow.
     */
    fun hasMore() = products.size >= pageSize

    override fun offset() = offset

    override fun count() = pageSize

    override fun getData() = products

    override fun size() = products.size
}
