/*
 * Uploads the edited video URL as the product's cover, showing UPLOADING while it runs. The video
 * is looked up by its saved id, or by waiting for the product to load, only to decide whether the
 * synced channel video should be deleted.
 */
package app.product.video

import app.product.model.AddVideoStatus

class CoverRefreshJob(
  private val cover: AddProductVideoState,
  private val owner: AddProductVideoViewModel
) {
  suspend fun execute() {
    // Without an edited URL the job ends before touching any state.
    val editedProductVideoUrl = cover.editedProductVideoUrl ?: return
    owner.updateState { copy(screenState = CoverState.UPLOADING) }

    val video =
      (cover.savedProductVideoId?.let { videoId ->
        owner.fetchVideoUrl(owner.videoUploader, owner.productId, videoId)
      } ?: owner.videoUploader.awaitProductLoaded(owner.productId))

    // A null video does not count as deletable here.
    val shouldDeleteSyncedChannelVideo = video != null && !video.hasAnyIdentifier()

    val result =
      owner.uploadCoverImage(
        productId = owner.productId,
        coverImageUrl = editedProductVideoUrl,
        shouldDeleteSyncedChannelVideo = shouldDeleteSyncedChannelVideo
      )
    if (result == null) {
      owner.updateState { copy(screenState = CoverState.NEW) }
      owner.postCommand(AddProductVideoEffect.ShowRetry)
      return
    }
    // Completed selects the product image with the uploaded id, and InProgress is shown as a URL
    // error.
    when (result.details.status) {
      AddVideoStatus.Completed ->
        owner.selectProductImage(result.product, result.details.uploadedVideoId?.toString())

      AddVideoStatus.InProgress -> owner.updateState(SetUrlError)

      is AddVideoStatus.Error -> owner.updateState(SetServerError)
    }
  }
}
