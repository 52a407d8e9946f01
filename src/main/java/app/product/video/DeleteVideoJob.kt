package app.product.video

class DeleteVideoJob(
  private val owner: AddProductVideoViewModel,
  private val productId: String
) {
  suspend fun execute() {
    owner.updateState { copy(screenState = CoverState.DELETING) }

    val result =
      owner.videoUploader.fetchBySkuSuspend(owner.productId, productId)
        .getOrNull()

    // Analytics fires only on a true status. A failed call or a false status posts an error and
    // leaves DELETING set.
    if (result != null && result.details.status) {
      owner.videoRepository.trackGlobalEvent("video_deleted")
      owner.onDoneClicked()
    } else {
      owner.postCommand(AddProductVideoEffect.ShowError)
    }
  }
}
