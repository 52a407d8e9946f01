/*
 * Passes only the chosen File to the fragment's onVideoFileSelected. The path string is not passed
 * on.
 */
package app.productvideo.callbacks

import com.ecwid.android.features.products.video.view.AddProductVideoFragment
import java.io.File

class VideoFileSelectedLambda(
    private val fragment: AddProductVideoFragment
) : (File, String) -> Unit {
    override fun invoke(file: File, path: String) {
        fragment.onVideoFileSelected(file)
    }
}
