/*
 * State transform that only sets isDefaultCoverImage to false and keeps every other field.
 */
package app.product.video

object ClearSavedState : (AddProductVideoState) -> AddProductVideoState {
    override fun invoke(state: AddProductVideoState): AddProductVideoState =
        state.copy(
            isDefaultCoverImage = false,
        )
}
