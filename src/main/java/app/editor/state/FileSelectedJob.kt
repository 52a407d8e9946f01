/*
 * Uploads an image for the current variation and records each stage in the details state through
 * the reducers below. selectFile marks the file as uploading, then imports it. A usable result
 * clears the uploading flags and is handed to onVariationLoaded; otherwise only the error flag is
 * set.
 */
package app.editor.state

import android.util.Log
import java.io.File

suspend fun DescriptionService.selectFile(file: File) {
    updateState(FileSelectedJob.FileSelectedUpdate(file))
    Log.i("DescriptionService", "onVariationImageFileSelected(file=$file)")
    variantRepository.importFile(productId, variationId, file).getOrNull()?.also {
        updateState(FileSelectedJob.FileUploadedUpdate)
        onVariationLoaded(it)
    } ?: updateState(FileSelectedJob.FileRejectedUpdate)
}

class FileSelectedJob {

    class FileSelectedUpdate(private val file: File) :
        (ProductVariationDetailsState) -> ProductVariationDetailsState {
        override fun invoke(state: ProductVariationDetailsState) =
            state.copy(uploadingVariationImage = file)
    }

    /** The upload is done: the image no longer shows as uploading. */
    object FileUploadedUpdate :
        (ProductVariationDetailsState) -> ProductVariationDetailsState {
        override fun invoke(state: ProductVariationDetailsState) =
            state.copy(uploadingVariationImage = null, uploadingVariationImageError = false)
    }

    /**
     * Leaves uploadingVariationImage as it was, so the rejected file stays in state next to the
     * error.
     */
    object FileRejectedUpdate :
        (ProductVariationDetailsState) -> ProductVariationDetailsState {
        override fun invoke(state: ProductVariationDetailsState) =
            state.copy(uploadingVariationImageError = true)
    }
}
