/*
 * Invoked with no arguments, it calls onBackClicked on the fragment's view model.
 */
package app.productvideo.callbacks

import com.ecwid.android.features.products.video.view.AddProductVideoFragment

class VideoPresenterCallLambda(
    private val fragment: AddProductVideoFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onBackClicked()
    }
}
