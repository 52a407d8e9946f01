/*
 * Handles a saved image file by giving its absolute path and tag to the view model's gallery
 * config, then selecting that file in a coroutine.
 */
package app.variations.callbacks

import androidx.lifecycle.viewModelScope
import app.editor.state.selectFile
import com.ecwid.android.features.products.variations.details.view.ProductVariationDetailsFragment
import java.io.File
import kotlinx.coroutines.launch

class ImageSavedCallback(private val fragment: ProductVariationDetailsFragment) : kotlin.jvm.functions.Function2<File, String, Unit> {
    override fun invoke(file: File, tag: String) {
        val viewModel = fragment.viewModel
        // The saved image is reported with its source before the job is launched.
        viewModel.galleryConfig.onImageSaved(file.absolutePath, tag)
        val scope = viewModel.viewModelScope
        // selectFile runs on the view model's scope, so invoke returns before the selection
        // completes.
        scope.launch { viewModel.selectFile(file) }
    }
}
