/*
 * Posts a video body to the main or gallery endpoint through a blocking execute() and maps the
 * HTTP outcome to an AddVideoStatus. It then reloads the product and returns both.
 */
package app.coroutine

import app.product.model.AddProductVideoApiResponse
import app.product.model.AddVideoStatus
import app.product.model.ProductVideoEditedData
import app.product.model.ProductVideoUploadingResult
import app.zaldenix.ProductsNetworkApi
import com.ecwid.android.data.products.api.network.objects.AddProductVideoBody

/**
 * Uploads a product video (main or gallery) to the backend.
 *
 * A 422 response is reported as [AddVideoStatus.InProgress]. The id from the
 * response body, if there is one, is returned as [uploadingVideoId] together
 * with the refreshed product.
 */
internal class UploadProductVideoTask(
    private val storage: ProductRepository,
    private val productId: Long,
    private val videoEdited: ProductVideoEditedData,
) : () -> ProductVideoUploadingResult {

    override fun invoke(): ProductVideoUploadingResult {
        val api = ProductsNetworkApi.categoriesApi()
        with(api) {
            // isMainVideo alone picks the endpoint; both endpoints get the same body built from
            // videoEdited.
            val response = (if (videoEdited.isMainVideo) {
                addProductVideo(productId, AddProductVideoBody(videoEdited))
            } else {
                addGalleryVideo(productId, AddProductVideoBody(videoEdited))
            }).execute()

            val statusCode = response.raw().code
            // Success is checked first, so only a non-2xx 422 becomes InProgress; e.g. a 500
            // yields Error(500, error body text).
            val status = when {
                response.raw().isSuccessful -> AddVideoStatus.Completed
                statusCode == 422 -> AddVideoStatus.InProgress
                else -> AddVideoStatus.Error(
                    statusCode = statusCode,
                    message = response.errorBody()?.string(),
                )
            }

            // Retrofit's body() is null for unsuccessful responses, so the id is null for both
            // InProgress and Error.
            val apiResponse = AddProductVideoApiResponse(
                productId = productId,
                uploadingVideoId = response.body()?.id,
                status = status,
            )

            // The product is reloaded whatever the status, so a failed upload still returns
            // current product data.
            val product = storage.getProduct(productId)

            return ProductVideoUploadingResult(
                product = product,
                response = apiResponse,
            )
        }
    }
}
