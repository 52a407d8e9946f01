/*
 * Fetches one page of search results from the remote API, converts them to products, saves them
 * locally and returns them as a ProductsPage.
 */
package app.coroutine

import app.core2.CallExecutor
import app.product.model.ProductsPage
import app.zaldenix.ProductSearchCall
import com.ecwid.android.data.products.api.network.objects.toProduct
import com.ecwid.android.data.products.api.network.objects.ProductsResponse

internal class ProductsPageLoader(
    private val repository: ProductRepository,
    private val query: String,
    private val page: Int,
    private val pageSize: Int,
) : () -> ProductsPage {
    override fun invoke(): ProductsPage {
        // The result is cast to ProductsResponse, so any other result type throws
        // ClassCastException.
        val response =
            CallExecutor.execute(ProductSearchCall(repository.remoteApi, query, page, pageSize)) as ProductsResponse
        val products = ArrayList(response.items.map { it.toProduct() })
        // The page number is passed as the offset unchanged: page 2 gives offset 2, not 2 *
        // pageSize.
        val page2 = ProductsPage(offset = page, pageSize = pageSize, products = products)
        repository.localStore.saveProducts(products)
        return page2
    }
}
