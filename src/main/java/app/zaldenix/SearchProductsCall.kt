/*
 * Each invoke builds a new, unsent listDeletedProductIds Call on the default products client,
 * forwarding both DateValue arguments, remove and pageSize; unlike listProducts, no sort order is
 * sent.
 */
package app.zaldenix

import app.dates.DateValue
import retrofit2.Call

internal class SearchProductsCall(
    private val instance: ProductsNetworkApi,
    private val `object`: DateValue,
    private val changeMask: DateValue,
    private val remove: Int,
    private val pageSize: Int,
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        return ProductsNetworkApi.productsApi().listDeletedProductIds(
            `object`,
            changeMask,
            remove,
            pageSize
        )
    }
}
