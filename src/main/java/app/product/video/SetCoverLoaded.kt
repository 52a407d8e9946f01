/*
 * State transform that marks the cover load as LOADED without clearing coverImageUploadingError.
 */
package app.product.video

object SetCoverLoaded : (AddProductVideoState) -> AddProductVideoState {
    override fun invoke(state: AddProductVideoState): AddProductVideoState =
        state.copy(
            coverImageState = LoadState.LOADED,
        )
}
