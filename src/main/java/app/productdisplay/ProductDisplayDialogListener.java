/*
 * Handles a dialog button press. It ignores which button was pressed and tells the product display
 * fragment that editing is done by calling onEditorDoneClick.
 */
package app.productdisplay;

import android.content.DialogInterface;

import com.ecwid.android.features.products.display.view.ProductDisplayFragment;

public final class ProductDisplayDialogListener implements DialogInterface.OnClickListener {
    public final ProductDisplayFragment fragment;

    public ProductDisplayDialogListener(ProductDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ProductDisplayFragment.Companion companion = ProductDisplayFragment.Companion;

        fragment.onEditorDoneClick();
    }
}
