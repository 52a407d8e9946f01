/*
 * Each invoke builds a new, unsent deleteProduct Call for productId on the default products
 * client.
 */
package app.zaldenix

import retrofit2.Call

internal class GetProductCall(
    private val instance: ProductsNetworkApi,
    private val productId: Long,
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        return ProductsNetworkApi.productsApi().deleteProduct(
            productId
        )
    }
}
