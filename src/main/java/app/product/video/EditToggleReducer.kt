/*
 * Turns PREVIEW into EDIT and leaves every other screen state unchanged.
 */
package app.product.video

object EditToggleReducer : (AddProductVideoState) -> AddProductVideoState {
  override fun invoke(state: AddProductVideoState): AddProductVideoState =
    state.copy(
      screenState =
        state.screenState.takeUnless { it == CoverState.PREVIEW } ?: CoverState.EDIT
    )
}
