/*
 * State transform that switches the screen to SERVER_ERROR while keeping the cover and URL fields.
 */
package app.product.video

object SetServerError : (AddProductVideoState) -> AddProductVideoState {
    override fun invoke(state: AddProductVideoState): AddProductVideoState =
        state.copy(
            screenState = CoverState.SERVER_ERROR,
        )
}
