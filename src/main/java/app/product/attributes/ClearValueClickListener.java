/*
 * Handles a click by finding the first edited attribute that IsClearableAttribute matches. If one
 * exists, it opens the view model's multilingual editor for that attribute.
 */
package app.product.attributes;

import android.view.View;

import app.productattributes.IsClearableAttribute;
import app.productattributes.ProductAttributesState;
import app.productattributes.ProductAttributesViewModel;

import com.ecwid.android.data.products.objects.ProductAttribute;
import com.ecwid.android.ui.product.attributes.view.ProductAttributesFragment;

public final class ClearValueClickListener implements View.OnClickListener {

    public final ProductAttributesFragment fragment;

    public ClearValueClickListener(ProductAttributesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ProductAttributesFragment.Companion companion = ProductAttributesFragment.Companion;

        ProductAttributesViewModel viewModel = this.fragment.getViewModel();
        viewModel.getClass();
        IsClearableAttribute isClearableAttribute = IsClearableAttribute.INSTANCE;
        // The edited attributes are read from the view model's state at click time, so edits made
        // since the view was bound are included.
        ProductAttribute productAttributeFindFirst = ProductAttributesViewModel.findFirst(viewModel.getState().getEditedAttributes(), isClearableAttribute);
        // When no edited attribute matches, the click does nothing.
        if (productAttributeFindFirst != null) {
            viewModel.openMultilingualEditor(productAttributeFindFirst);
        }
    }
}
