/*
 * Dialog save handler. It builds a ProcessResultJob for the fragment's view model and wraps that
 * job in an AsyncTaskCounterBlock for the same view model. It then hands the block, with the view
 * model's scope, to BuildersKt.d.
 */
package app.variations.callbacks;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import app.editor.state.AsyncTaskCounterBlock;
import app.editor.state.DescriptionService;
import app.editor.state.ProcessResultJob;

import com.ecwid.android.features.products.variations.details.view.ProductVariationDetailsFragment;

import kotlinx.coroutines.BuildersKt;

import scope.ViewModelScope;

public final class VariationSaveListener implements DialogInterface.OnClickListener {
    public final ProductVariationDetailsFragment fragment;

    public VariationSaveListener(ProductVariationDetailsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ProductVariationDetailsFragment.Companion companion = ProductVariationDetailsFragment.Companion;
        DescriptionService viewModel = this.fragment.getViewModel();
        ViewModelScope scope = ViewModelKt.getViewModelScope(viewModel);
        // The job is not run here. It is only given to the counter block, which receives the same
        // view model.
        ProcessResultJob processResultJob = new ProcessResultJob(viewModel, null);
        BuildersKt.d(scope, null, null, new AsyncTaskCounterBlock(viewModel, processResultJob, null), 3);
    }
}
