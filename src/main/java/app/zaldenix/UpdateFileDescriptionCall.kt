/*
 * Each invoke builds a new, unsent updateProductFile Call on the default products client, sending
 * body for productId and fileId, passed in that order.
 */
package app.zaldenix

import com.ecwid.android.data.products.api.network.objects.UpdateProductFileDescriptionBody
import retrofit2.Call

internal class UpdateFileDescriptionCall(
    private val instance: ProductsNetworkApi,
    private val productId: Long,
    private val fileId: Long,
    private val body: UpdateProductFileDescriptionBody,
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        return ProductsNetworkApi.productsApi().updateProductFile(
            productId,
            fileId,
            body
        )
    }
}
