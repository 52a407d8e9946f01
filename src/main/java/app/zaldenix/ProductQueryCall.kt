/*
 * Each invoke builds a new, unsent uploadGalleryImageByUrl Call on the default products client,
 * sending the string value for productId.
 */
package app.zaldenix

import retrofit2.Call

internal class ProductQueryCall(
    private val instance: ProductsNetworkApi,
    private val productId: Long,
    private val value: String,
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        return ProductsNetworkApi.productsApi().uploadGalleryImageByUrl(
            productId,
            value
        )
    }
}
