/*
 * Handles a dialog button press on the add-product-video fragment. It reads the fragment's view
 * model state and, when that state holds a saved product video id, launches a coroutine in the
 * view model's scope that runs a DeleteVideoJob for that id. Neither the dialog nor the pressed
 * button index is used.
 */
package app.productvideo.callbacks;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import app.product.video.AddProductVideoState;
import app.product.video.AddProductVideoViewModel;
import app.product.video.DeleteVideoJob;

import com.ecwid.android.features.products.video.view.AddProductVideoFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VideoDialogClickListener implements DialogInterface.OnClickListener {
    public final AddProductVideoFragment dialogFragment;

    public VideoDialogClickListener(final AddProductVideoFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        final AddProductVideoFragment.Companion companion = AddProductVideoFragment.Companion;
        final AddProductVideoViewModel viewModel = this.dialogFragment.getViewModel();
        final String savedProductVideoId;
        // With a null saved id there is nothing to delete and the press does nothing. The id is
        // read once here and captured by the lambda.
        if ((savedProductVideoId = viewModel.getState().savedProductVideoId) != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new DeleteVideoJob(viewModel, savedProductVideoId).execute(continuation));
        }
    }
}
