/*
 * State transform that returns the screen to PREVIEW, leaving the errors, cover and URLs as they
 * were.
 */
package app.product.video

object ResetToPreview : (AddProductVideoState) -> AddProductVideoState {
    override fun invoke(state: AddProductVideoState): AddProductVideoState =
        state.copy(
            screenState = CoverState.PREVIEW,
        )
}
