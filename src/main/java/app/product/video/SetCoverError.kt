/*
 * State transform that marks the cover load as ERROR, leaving the screen state and URLs unchanged.
 */
package app.product.video

object SetCoverError : (AddProductVideoState) -> AddProductVideoState {
    override fun invoke(state: AddProductVideoState): AddProductVideoState =
        state.copy(
            coverImageState = LoadState.ERROR,
        )
}
