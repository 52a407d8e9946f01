/*
 * Sends a new description for one file of a product, reloads the product, and returns an event
 * built from the input values.
 */
package app.coroutine

import app.core2.CallExecutor
import app.products.events.ProductFileDescriptionUpdated
import app.zaldenix.UpdateFileDescriptionCall
import com.ecwid.android.data.products.api.network.objects.UpdateProductFileDescriptionBody

internal class UpdateProductFileDescriptionTask(
    private val storage: ProductRepository,
    private val productId: Long,
    private val fileId: Long,
    private val description: String,
) : () -> ProductFileDescriptionUpdated {

    override fun invoke(): ProductFileDescriptionUpdated {
        val api = storage.remoteApi
        val body = UpdateProductFileDescriptionBody(description = description)
        CallExecutor.execute(UpdateFileDescriptionCall(api, productId, fileId, body))

        // The reloaded product is not put into the result; the event carries only productId,
        // fileId and the description that was sent.
        storage.getProduct(productId)

        return ProductFileDescriptionUpdated(
            productId = productId,
            fileId = fileId,
            description = description,
        )
    }
}
