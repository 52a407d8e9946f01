/*
 * Each invoke builds a new, unsent listProducts Call on the catalog client via apiOf, forwarding
 * both DateValue arguments, remove and pageSize, with NAME_ASC always sent as the sort.
 */
package app.zaldenix

import app.dates.DateValue
import retrofit2.Call

internal class SearchByNameCall(
    private val instance: ProductsNetworkApi,
    private val `object`: DateValue,
    private val changeMask: DateValue,
    private val remove: Int,
    private val pageSize: Int,
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        return ProductsNetworkApi.apiOf(instance = instance).listProducts(
            `object`,
            changeMask,
            remove,
            pageSize,
            "NAME_ASC"
        )
    }
}
