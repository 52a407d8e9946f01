/*
 * State transform that switches the screen to URL_ERROR and keeps every other field, the URLs
 * included.
 */
package app.product.video

object SetUrlError : (AddProductVideoState) -> AddProductVideoState {
    override fun invoke(state: AddProductVideoState): AddProductVideoState =
        state.copy(
            screenState = CoverState.URL_ERROR,
        )
}
