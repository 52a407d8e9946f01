package app.product.attributes;

import android.content.DialogInterface;

import com.ecwid.android.ui.product.attributes.view.ProductAttributesFragment;

/**
 * Dialog button listener that reports cancellation to the fragment's view model.
 */
public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public final ProductAttributesFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        ProductAttributesFragment.Companion companion = ProductAttributesFragment.Companion;
        // The button id is not used.
        this.fragment.getViewModel().onDialogCancelled();
    }

    public CancelDialogClickListener(ProductAttributesFragment fragment) {
        this.fragment = fragment;
    }
}
