/*
 * Each invoke builds a new, unsent deleteProductImage Call for value on the default products
 * client.
 */
package app.zaldenix

import retrofit2.Call

internal class GetProductDetailsCall(
    private val instance: ProductsNetworkApi,
    private val value: Long,
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        return ProductsNetworkApi.productsApi().deleteProductImage(
            value
        )
    }
}
