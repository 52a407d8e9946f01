/*
 * Keeps the hide-lowest-price switch in line with the variation state. A check change that differs
 * from the state's flag becomes a variation edit that carries only that flag.
 */
package app.variations.callbacks;

import android.widget.CompoundButton;

import app.combinations.VariationEditedData;
import app.editor.state.DescriptionService;
import app.editor.state.ProductVariationDetailsState;

import com.ecwid.android.features.products.variations.details.view.ProductVariationDetailsFragment;

public final class VariationCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ProductVariationDetailsFragment fragment;

    public VariationCheckedListener(ProductVariationDetailsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ProductVariationDetailsFragment.Companion companion = ProductVariationDetailsFragment.Companion;
        DescriptionService viewModel = this.fragment.getViewModel();
        // Equal values are skipped. Checking the switch while the flag is already true sends no
        // edit, and checking it while the flag is false sends an edit carrying true.
        if (z != viewModel.getState().getShouldHideLowestPrice()) {
            // Only the seventh field is passed with the checked value; all others stay null.
            viewModel.editVariation(new VariationEditedData(null, null, null, null, null, null, Boolean.valueOf(z), null, null, null, null, null));
        }
    }
}
