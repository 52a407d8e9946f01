/*
 * Forwards a tap to the product display fragment's view model as a ribbon tap. Any state change or
 * navigation that follows is left to the view model.
 */
package app.productdisplay;

import android.view.View;

import com.ecwid.android.features.products.display.view.ProductDisplayFragment;

public final class ProductDisplayActionClickListener implements View.OnClickListener {
    public final ProductDisplayFragment fragment;

    public ProductDisplayActionClickListener(ProductDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ProductDisplayFragment.Companion companion = ProductDisplayFragment.Companion;

        fragment.getViewModel().onRibbonTapped();
    }
}
