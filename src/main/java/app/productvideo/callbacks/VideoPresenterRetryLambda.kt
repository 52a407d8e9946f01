/*
 * Calls onBackClicked on the fragment's view model, the same call that VideoPresenterCallLambda
 * makes.
 */
package app.productvideo.callbacks

import com.ecwid.android.features.products.video.view.AddProductVideoFragment

class VideoPresenterRetryLambda(
    private val fragment: AddProductVideoFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onBackClicked()
    }
}
