package app.coroutine

import app.product.model.ProductVideoCoverEditedData
import app.product.model.ProductVideoCoverUploadingResult
import app.product.model.SetCoverStatus
import app.product.model.SetProductVideoCoverApiResponse
import app.progress.emitter.FileUploader
import app.zaldenix.ProductsNetworkApi

/**
 * Replaces the cover image of an existing product video (main or gallery).
 *
 * The HTTP status is mapped to a [SetCoverStatus] and returned together with
 * the refreshed product.
 */
internal class UpdateProductVideoTask(
    private val storage: ProductRepository,
    private val productId: Long,
    private val videoId: String,
    private val videoEdited: ProductVideoCoverEditedData,
) : () -> ProductVideoCoverUploadingResult {

    override fun invoke(): ProductVideoCoverUploadingResult {
        val api = ProductsNetworkApi.categoriesApi()
        with(api) {
            // An id that parses to 0 selects the main video. Any other id, including non-numeric
            // text, goes to the gallery endpoint.
            val response = (if (videoId.toLongOrNull() == 0L) {
                updateProductVideo(productId, FileUploader.toApiBody(videoEdited.coverImageFile, -1L))
            } else {
                updateGalleryVideo(productId, videoId, FileUploader.toApiBody(videoEdited.coverImageFile, -1L))
            }).execute()

            val statusCode = response.raw().code
            // Checked in this order: success, then 422. Every other code (413 and 415 too) becomes
            // an Error carrying the error body text, or null.
            val status = when {
                response.raw().isSuccessful -> SetCoverStatus.Success
                statusCode == 422 -> SetCoverStatus.Unknown
                else -> SetCoverStatus.Error(
                    statusCode = statusCode,
                    message = response.errorBody()?.string(),
                )
            }

            // coverVideoId echoes the videoId argument unchanged.
            val apiResponse = SetProductVideoCoverApiResponse(
                productId = productId,
                coverVideoId = videoId,
                status = status,
            )

            // The product is reloaded whatever the status was.
            val product = storage.getProduct(productId)

            return ProductVideoCoverUploadingResult(
                product = product,
                response = apiResponse,
            )
        }
    }
}
