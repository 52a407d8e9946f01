/*
 * Fetches one page of changed products: a SearchByNameCall bounded by the throttled start and end
 * dates, sent with the given offset and count, returns a ProductsResponse that becomes a
 * ProductsPage.
 */
package app.sync2

import app.core2.CallExecutor as NetworkCalls
import app.dates.DateValue
import app.productnetwork.ProductsPage
import app.zaldenix.SearchByNameCall
import com.ecwid.android.data.products.api.network.objects.toProduct
import com.ecwid.android.data.products.api.network.objects.ProductsResponse

internal class ProductsFetcher(
    private val context: SyncParams
) : Function2<Int, Int, ProductsPage> {
    override fun invoke(offset: Int, count: Int) = SyncService.productsNetworkApi.run {
        val startDate = context.throttledStartDate
        val endDate = context.throttledEndDate
        val dateStart = DateValue.of(startDate)
        val dateEnd = DateValue.of(endDate)
        val resp: ProductsResponse =
            NetworkCalls.execute(SearchByNameCall(this, dateStart, dateEnd, offset, count)) as ProductsResponse
        // Offset, count and total are copied from the response, and each item is converted with
        // toProduct, keeping its order.
        ProductsPage(
            resp.offset,
            resp.count,
            resp.total,
            resp.items
                .run {
                    map(ProductsResponse.ProductResponse::toProduct)
                }
        )
    }
}
