/*
 * State transform built around a cover file. It shows PREVIEW and records that file in a
 * CoverImageUploadingError, leaving coverImageState unchanged.
 */
package app.product.video

import java.io.File

class SetCoverFile(
    private val coverFile: File,
) : (AddProductVideoState) -> AddProductVideoState {
    override fun invoke(state: AddProductVideoState): AddProductVideoState =
        state.copy(
            screenState = CoverState.PREVIEW,
            coverImageUploadingError = CoverImageUploadingError(coverFile),
        )
}
