/*
 * Click handler that switches the out-of-stock setting in the given fragment's view model to allow
 * preorders. It then rebuilds the fragment's layout so the screen shows the new mode.
 */
package app.outofstock;

import android.view.View;

import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.features.products.outofstock.OutOfStockSettingsFragment;

public final class AllowPreorderListener implements View.OnClickListener {
    public final OutOfStockSettingsFragment fragment;

    public AllowPreorderListener(OutOfStockSettingsFragment outOfStockSettingsFragment) {
        this.fragment = outOfStockSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OutOfStockSettingsFragment.Companion companion = OutOfStockSettingsFragment.Companion;
        this.fragment.viewModelLazy.getValue().setPreorderMode(Product.PreorderMode.ALLOW_PREORDER);
        // The layout is rebuilt only after the mode is stored, so it is built from the updated
        // value.
        this.fragment.setupLayout();
    }
}
