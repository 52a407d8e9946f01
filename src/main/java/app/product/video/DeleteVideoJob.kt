package app.product.video

class DeleteVideoJob(
  private val owner: AddProductVideoViewModel,
  private val productId: String
) {
  suspend fun execute() {
    var previousState = CoverState.DELETING
    owner.updateState {
      previousState = screenState
      copy(screenState = CoverState.DELETING)
    }

    val result =
      owner.videoUploader.fetchBySkuSuspend(owner.productId, productId)
        .getOrNull()

    // Analytics fires only on a true status. A failed call or a false status posts an error and
    // restores the previous screen state.
    if (result != null && result.details.status) {
      owner.videoRepository.trackGlobalEvent("video_deleted")
      owner.onDoneClicked()
    } else {
      owner.updateState { copy(screenState = previousState) }
      owner.postCommand(AddProductVideoEffect.ShowError)
    }
  }
}
