/*
 * Sets the screen state to PREVIEW whatever it was before.
 */
package app.product.video

object ShowPreviewReducer : (AddProductVideoState) -> AddProductVideoState {
  override fun invoke(state: AddProductVideoState): AddProductVideoState =
    state.copy(screenState = CoverState.PREVIEW)
}
