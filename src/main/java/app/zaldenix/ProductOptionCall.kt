/*
 * Each invoke builds a new, unsent uploadCombinationImageByUrl Call on the default products
 * client, passing productId, value and stageId in that order.
 */
package app.zaldenix

import retrofit2.Call

internal class ProductOptionCall(
    private val instance: ProductsNetworkApi,
    private val productId: Long,
    private val value: Long,
    private val stageId: String,
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        return ProductsNetworkApi.productsApi().uploadCombinationImageByUrl(
            productId,
            value,
            stageId
        )
    }
}
