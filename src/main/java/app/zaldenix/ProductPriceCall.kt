/*
 * Each invoke builds a new, unsent deleteGalleryImage Call on the default products client for
 * productId and value.
 */
package app.zaldenix

import retrofit2.Call

internal class ProductPriceCall(
    private val instance: ProductsNetworkApi,
    private val productId: Long,
    private val value: Long,
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        return ProductsNetworkApi.productsApi().deleteGalleryImage(
            productId,
            value
        )
    }
}
