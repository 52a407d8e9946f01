/*
 * Handles the done action on the product video screen by picking one of three paths from the
 * current state. In preview it may log "video_added" and then calls onDoneClicked. In edit with an
 * unchanged URL it switches to preview. Otherwise it runs CoverRefreshJob in the view model's
 * coroutine scope.
 */
package app.productvideo.callbacks

import app.analytics.Analytics2
import androidx.lifecycle.viewModelScope
import com.ecwid.android.features.products.video.view.AddProductVideoFragment
import kotlinx.coroutines.launch
import app.product.video.AddProductVideoState
import app.product.video.CoverRefreshJob
import app.product.video.CoverState as NotificationPreferences
import app.product.video.ShowPreviewReducer

class VideoDoneClickLambda(
    private val fragment: AddProductVideoFragment
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // Throws ClassCastException if the state is any other type.
        val currentState = viewModel.state as AddProductVideoState
        
        val savedUrl = currentState.savedProductVideoUrl
        val editedUrl = currentState.editedProductVideoUrl
        // A null edited URL counts as unchanged, and a null saved URL is compared as "". For
        // example, saved null and edited "" gives no change.
        val hasChanges = editedUrl != null && editedUrl != savedUrl.orEmpty()
        val isPreview = currentState.screenState == NotificationPreferences.PREVIEW
        val isSavedUrlEmpty = savedUrl.isNullOrBlank()
        
        if (isPreview) {
            // Logged only when the state flag says the saved URL is empty while
            // savedProductVideoUrl is not blank. A blank cover gives "empty", a default cover
            // gives "native", and anything else gives "custom".
            if (currentState.isSavedProductVideoUrlEmpty && !isSavedUrlEmpty) {
                val coverType = when {
                    currentState.productVideoCoverUrl.isNullOrBlank() -> "empty"
                    currentState.isDefaultCoverImage -> "native"
                    else -> "custom"
                }
                Analytics2.trackGlobalEvent("video_added", "cover" to coverType)
            }
            viewModel.onDoneClicked()
        } else if (currentState.screenState == NotificationPreferences.EDIT && !hasChanges) {
            // No changes, switch to preview
            viewModel.updateState { ShowPreviewReducer(this) }
        } else {
            // Reached in edit mode with changes, or in any screen state that is neither preview
            // nor edit.
            viewModel.viewModelScope.launch {
                CoverRefreshJob(currentState, viewModel).execute()
            }
        }
    }
}
