/*
 * Handles a dialog button by posting DialogConfirmed to the fragment's view model and then
 * applying DialogConfirmedReducer to its state. Which button was pressed is ignored.
 */
package app.product.attributes;

import android.content.DialogInterface;

import app.mvi.StateViewModel;
import app.productattributes.DialogConfirmedReducer;
import app.productattributes.ProductAttributesCommand;

import com.ecwid.android.ui.product.attributes.view.ProductAttributesFragment;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    public final ProductAttributesFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProductAttributesFragment.Companion companion = ProductAttributesFragment.Companion;
        StateViewModel viewModel = this.fragment.getViewModel();
        // The command is posted before the state update runs, and both happen on every click.
        viewModel.postCommand(ProductAttributesCommand.DialogConfirmed.INSTANCE);
        viewModel.updateState(DialogConfirmedReducer.INSTANCE);
    }

    public ConfirmDialogClickListener(ProductAttributesFragment productAttributesFragment) {
        this.fragment = productAttributesFragment;
    }
}
