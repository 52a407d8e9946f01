/*
 * Each invoke builds a new, unsent uploadGalleryImage Call on the upload client, sending the
 * cached image for productId.
 */
package app.zaldenix

import app.files.CachedFile
import retrofit2.Call

internal class ProductFilterCall(
    private val instance: ProductsNetworkApi,
    private val productId: Long,
    private val image: CachedFile,
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        return ProductsNetworkApi.categoriesApi().uploadGalleryImage(
            productId,
            image
        )
    }
}
