package app.productdisplay;

import android.view.View;

import com.ecwid.android.features.products.display.view.ProductDisplayFragment;

/**
 * On a tap, reads the colour from the fragment's ribbonColorFivePicker and passes it to
 * onRibbonColorSelected, the same path the other ribbon colour pickers use.
 */
public final class RibbonColorSecondaryClickListener implements View.OnClickListener {
    public final ProductDisplayFragment fragment;

    public RibbonColorSecondaryClickListener(ProductDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onRibbonColorSelected(
            fragment.ribbonColorFivePicker.getRibbonColor()
        );
    }
}
