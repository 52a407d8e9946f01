/*
 * Forwards a click to the fragment's view model as the ActionClickUpdate state update. The view
 * model is looked up on each click rather than stored.
 */
package app.variations.callbacks;

import android.view.View;

import app.editor.state.ActionClickUpdate;

import com.ecwid.android.features.products.variations.details.view.ProductVariationDetailsFragment;

public final class VariationActionListener implements View.OnClickListener {
    public final ProductVariationDetailsFragment fragment;

    public VariationActionListener(ProductVariationDetailsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProductVariationDetailsFragment.Companion companion = ProductVariationDetailsFragment.Companion;
        // Nothing from the clicked view is passed, so the view model alone decides what this
        // update changes.
        this.fragment.getViewModel().updateState(ActionClickUpdate.INSTANCE);
    }
}
