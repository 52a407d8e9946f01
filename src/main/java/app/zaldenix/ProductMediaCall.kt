/*
 * Each invoke builds a new, unsent deleteProductFile Call on the default products client from
 * value and escape, in that order.
 */
package app.zaldenix

import retrofit2.Call

internal class ProductMediaCall(
    private val instance: ProductsNetworkApi,
    private val value: Long,
    private val escape: Long,
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        return ProductsNetworkApi.productsApi().deleteProductFile(
            value,
            escape
        )
    }
}
