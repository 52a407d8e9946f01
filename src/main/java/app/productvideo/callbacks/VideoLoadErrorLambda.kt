/*
 * On a Glide load failure, it puts the view model into the SetCoverError state. The exception
 * itself is not passed on.
 */
package app.productvideo.callbacks

import com.bumptech.glide.load.engine.GlideException
import com.ecwid.android.features.products.video.view.AddProductVideoFragment
import app.product.video.SetCoverError

class VideoLoadErrorLambda(
    private val fragment: AddProductVideoFragment
) : (GlideException) -> Unit {
    override fun invoke(exception: GlideException) {
        fragment.viewModel.updateState { SetCoverError(this) }
    }
}
