/*
 * Handles a dialog button press by launching a CoverSwitchJob in the view model's coroutine scope.
 * It does this only when the view model state holds a saved video id, and passes that id and the
 * state's initial video URL. Neither the dialog nor the button index affects the result.
 */
package app.productvideo.callbacks;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import app.product.video.AddProductVideoState;
import app.product.video.AddProductVideoViewModel;
import app.product.video.CoverSwitchJob;

import com.ecwid.android.features.products.video.view.AddProductVideoFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VideoDialogConfirmListener implements DialogInterface.OnClickListener {
    public final AddProductVideoFragment dialogFragment;

    public VideoDialogConfirmListener(final AddProductVideoFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        final AddProductVideoFragment.Companion companion = AddProductVideoFragment.Companion;
        final AddProductVideoViewModel viewModel = this.dialogFragment.getViewModel();
        // The state is read once. The job reads initialProductVideoUrl from this captured state
        // object when the coroutine runs, not from a later getState() call.
        final AddProductVideoState state = viewModel.getState();
        String savedProductVideoId;
        // A null saved id skips the launch entirely.
        if ((savedProductVideoId = state.savedProductVideoId) != null) {
            final String videoId = savedProductVideoId;
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new CoverSwitchJob(viewModel, videoId, state.initialProductVideoUrl).execute(continuation));
        }
    }
}
