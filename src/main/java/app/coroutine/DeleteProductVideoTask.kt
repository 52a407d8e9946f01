package app.coroutine

import app.core2.CallExecutor
import app.product.model.DeleteProductVideoApiResponse
import app.product.model.ProductVideoDeletingResult
import app.zaldenix.ProductsNetworkApi
import app.zaldenix.UiCallbackLambda
import com.ecwid.android.data.common.network.VideoDeletionResponse

/**
 * Removes a video from a product (either main video or gallery video) by ID.
 *
 * The product is refreshed afterward and returned with the deletion result.
 */
internal class DeleteProductVideoTask(
    private val storage: ProductRepository,
    private val productId: Long,
    private val videoId: String,
) : () -> ProductVideoDeletingResult {

    override fun invoke(): ProductVideoDeletingResult {
        val api = ProductsNetworkApi.productsApi()
        // An id that parses to 0 selects the main video. Any other id, including non-numeric text,
        // is deleted as a gallery video.
        val call = if (videoId.toLongOrNull() == 0L) {
            api.deleteProductVideo(productId)
        } else {
            api.deleteGalleryVideo(productId, videoId)
        }
        // Deletion count > 0 means the video was removed; 0 means nothing was deleted
        val deleted = (CallExecutor.execute(UiCallbackLambda(call, 0)) as VideoDeletionResponse).deleteCount > 0L

        // isDeleted is false when the deletion count is 0; this is not treated as an error.
        val response = DeleteProductVideoApiResponse(
            productId = productId,
            videoId = videoId,
            isDeleted = deleted,
        )

        // The product is reloaded whether or not anything was deleted.
        val product = storage.getProduct(productId)

        return ProductVideoDeletingResult(
            product = product,
            response = response,
        )
    }
}
