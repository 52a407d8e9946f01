/*
 * Invoked with no arguments, it applies EditToggleReducer to the state of the fragment's view
 * model.
 */
package app.productvideo.callbacks

import com.ecwid.android.features.products.video.view.AddProductVideoFragment
import app.product.video.EditToggleReducer

class VideoEventLambda(
    private val fragment: AddProductVideoFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.updateState { EditToggleReducer(this) }
    }
}
