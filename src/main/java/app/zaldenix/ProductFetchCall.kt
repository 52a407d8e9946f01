/*
 * Each invoke builds a new, unsent uploadProductImageByUrl Call on the default products client,
 * passing id and the string value.
 */
package app.zaldenix

import retrofit2.Call

internal class ProductFetchCall(
    private val instance: ProductsNetworkApi,
    private val id: Long,
    private val value: String,
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        return ProductsNetworkApi.productsApi().uploadProductImageByUrl(
            id,
            value
        )
    }
}
