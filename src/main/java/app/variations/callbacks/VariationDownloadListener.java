/*
 * Retry handler for a variation image upload. It applies UploadRetryUpdate to the view model's
 * state. Then, if the state still holds the image file being uploaded, it hands a FileSelectedJob
 * for that file, with the view model's scope, to BuildersKt.d.
 */
package app.variations.callbacks;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.editor.state.DescriptionService;
import app.editor.state.FileSelectedJob;
import app.editor.state.ProductVariationDetailsState;
import app.editor.state.UploadRetryUpdate;

import com.ecwid.android.features.products.variations.details.view.ProductVariationDetailsFragment;

import java.io.File;

import kotlinx.coroutines.BuildersKt;

public final class VariationDownloadListener implements View.OnClickListener {
    public final ProductVariationDetailsFragment fragment;

    public VariationDownloadListener(ProductVariationDetailsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProductVariationDetailsFragment.Companion companion = ProductVariationDetailsFragment.Companion;
        DescriptionService viewModel = this.fragment.getViewModel();
        viewModel.updateState(UploadRetryUpdate.INSTANCE);
        // Read after the update, so this sees the state as UploadRetryUpdate left it.
        File file = ((ProductVariationDetailsState) viewModel.getState()).uploadingVariationImage;
        // With no pending file, only the state update happens.
        if (file != null) {
            BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new FileSelectedJob(viewModel, file, null), 3);
        }
    }
}
