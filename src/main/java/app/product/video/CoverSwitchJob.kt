/*
 * Switches the product's video cover. It shows DELETING, fetches the video, and then either
 * finishes at once when no cover URL is given or uploads the new URL. A null upload result goes
 * back to PREVIEW with a retry prompt.
 */
package app.product.video

import app.product.model.AddVideoStatus

class CoverSwitchJob(
  private val viewModel: AddProductVideoViewModel,
  private val productId: String,
  private val coverUrl: String?
) {
  suspend fun execute() {
    viewModel.updateState {
      copy(screenState = CoverState.DELETING)
    }

    val video =
      viewModel.fetchVideoUrl(viewModel.videoUploader, viewModel.productId, productId)

    // This is true only for a fetched video with no identifiers, so a missing video gives false.
    val shouldDeleteSyncedChannelVideo = video != null && !video.hasAnyIdentifier()

    if (coverUrl == null) {
      viewModel.onDoneClicked()
      return
    }

    val result =
      viewModel.uploadCoverImage(
        productId = viewModel.productId,
        coverImageUrl = coverUrl,
        shouldDeleteSyncedChannelVideo = shouldDeleteSyncedChannelVideo
      )
    if (result == null) {
      viewModel.updateState {
        copy(screenState = CoverState.PREVIEW)
      }
      viewModel.postCommand(AddProductVideoEffect.ShowRetry)
      return
    }
    // Any status other than Completed resets to preview and posts an error.
    if (result.details.status == AddVideoStatus.Completed) {
      viewModel.onDoneClicked()
    } else {
      viewModel.updateState(ResetToPreview)
      viewModel.postCommand(AddProductVideoEffect.ShowError)
    }
  }
}
