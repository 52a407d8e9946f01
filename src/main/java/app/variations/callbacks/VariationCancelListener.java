/*
 * Dialog button handler that tells the fragment's view model cancel was chosen. The dialog and the
 * button index are ignored.
 */
package app.variations.callbacks;

import android.content.DialogInterface;

import com.ecwid.android.features.products.variations.details.view.ProductVariationDetailsFragment;

public final class VariationCancelListener implements DialogInterface.OnClickListener {
    public final ProductVariationDetailsFragment fragment;

    public VariationCancelListener(ProductVariationDetailsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ProductVariationDetailsFragment.Companion companion = ProductVariationDetailsFragment.Companion;
        // Fetched at click time, so it reaches whatever view model the fragment holds at that
        // moment.
        this.fragment.getViewModel().onCancelClicked();
    }
}
