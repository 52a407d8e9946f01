/*
 * When invoked, it asks the view model to apply SetCoverLoaded to its current state.
 */
package app.productvideo.callbacks

import app.product.video.AddProductVideoViewModel
import app.product.video.SetCoverLoaded

class PresenterEventReference(
    private val viewModel: AddProductVideoViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.updateState { SetCoverLoaded(this) }
    }
}
