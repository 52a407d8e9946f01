package app.product.attributes;

import android.content.DialogInterface;

import com.ecwid.android.ui.product.attributes.view.ProductAttributesFragment;

import app.productattributes.ProductAttributesCommand;

/**
 * Dialog button listener that reports cancellation to the fragment's view model, which shows the
 * editor again.
 */
public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public final ProductAttributesFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        ProductAttributesFragment.Companion companion = ProductAttributesFragment.Companion;
        // The button id is not used. Cancelling keeps the edits: the editor is shown again.
        this.fragment.getViewModel().postCommand(ProductAttributesCommand.ShowEditor.INSTANCE);
    }

    public CancelDialogClickListener(ProductAttributesFragment fragment) {
        this.fragment = fragment;
    }
}
