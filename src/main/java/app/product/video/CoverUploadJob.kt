/*
 * Uploads edited cover data for a product after showing UPLOADING and clearing any earlier upload
 * error. On success the saved state is cleared and the returned product is selected with the new
 * video id.
 */
package app.product.video

import app.product.model.ProductVideoCoverEditedData
import java.io.File

class CoverUploadJob(
  private val owner: AddProductVideoViewModel,
  private val productId: String,
  private val uploadRequest: ProductVideoCoverEditedData,
  private val file: File
) {
  suspend fun execute() {
    owner.updateState {
      copy(screenState = CoverState.UPLOADING, coverImageUploadingError = null)
    }
    // commerceId takes the owner's id, while productId takes this job's id.
    val result =
      owner.videoUploader.fetchProductList(
        commerceId = owner.productId,
        productId = productId,
        uploadRequest = uploadRequest
      )

    result
      .getOrNull()
      ?.let { uploadResult ->
        val videoId = uploadResult.details.videoId
        owner.updateState(ClearSavedState)
        owner.selectProductImage(uploadResult.product, videoId)
      }
      ?: owner.updateState(SetCoverFile(file))
  }
}
