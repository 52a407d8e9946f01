package app.editor.state

import java.io.File

suspend fun DescriptionService.selectFile(file: File) {
    // Set before the upload, so the file shows as uploading meanwhile.
    updateState(FileSelectedJob.FileSelectedUpdate(file))
    logger.info("onVariationImageFileSelected(file=$file)")
    // A failure or a null result both take the elvis branch and set fileRejected.
    imageRepository.uploadImage(productId, variationId, file).getOrNull()?.also {
        updateState(ContinuationResumer)
        onVariationLoaded(it)
    } ?: updateState(FileSelectedJob.FileRejectedUpdate)
}

class FileSelectedJob {

    class FileSelectedUpdate(private val file: File) :
        (ProductVariationDetailsState) -> ProductVariationDetailsState {
        override fun invoke(state: ProductVariationDetailsState) =
            state.copy(uploadingVariationImage = file)
    }

    object FileRejectedUpdate :
        (ProductVariationDetailsState) -> ProductVariationDetailsState {
        override fun invoke(state: ProductVariationDetailsState) =
            state.copy(uploadingVariationImageError = true)
    }
}
