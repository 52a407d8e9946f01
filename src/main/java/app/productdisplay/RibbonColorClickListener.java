/*
 * On a tap, applies the colour currently held by the fragment's ribbonColorFourPicker through
 * onRibbonColorSelected.
 */
package app.productdisplay;

import android.view.View;

import com.ecwid.android.features.products.display.view.ProductDisplayFragment;

public final class RibbonColorClickListener implements View.OnClickListener {
    public final ProductDisplayFragment fragment;

    public RibbonColorClickListener(ProductDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onRibbonColorSelected(
            fragment.ribbonColorFourPicker.getRibbonColor()
        );
    }
}
