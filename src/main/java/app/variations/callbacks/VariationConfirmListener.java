/*
 * Dialog confirm handler that posts the Confirm command to the fragment's view model and then
 * resets that view model's state.
 */
package app.variations.callbacks;

import android.content.DialogInterface;

import app.editor.state.ResetStateUpdate;
import app.editor.state.VariationDetailsCommand;
import app.mvi.StateViewModel;

import com.ecwid.android.features.products.variations.details.view.ProductVariationDetailsFragment;

public final class VariationConfirmListener implements DialogInterface.OnClickListener {
    public final ProductVariationDetailsFragment fragment;

    public VariationConfirmListener(ProductVariationDetailsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ProductVariationDetailsFragment.Companion companion = ProductVariationDetailsFragment.Companion;
        StateViewModel viewModel = this.fragment.getViewModel();
        viewModel.postCommand(VariationDetailsCommand.Confirm.INSTANCE);
        // The Confirm command is posted before the reset update, and both happen on every click,
        // whatever button index arrives.
        viewModel.updateState(ResetStateUpdate.INSTANCE);
    }
}
