/*
 * Click handler that sets the out-of-stock setting in the given fragment's view model to SHOW. It
 * then rebuilds the fragment's layout so the screen matches the new mode.
 */
package app.outofstock;

import android.view.View;

import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.features.products.outofstock.OutOfStockSettingsFragment;

public final class OutOfStockShowListener implements View.OnClickListener {
    public final OutOfStockSettingsFragment fragment;

    public OutOfStockShowListener(OutOfStockSettingsFragment outOfStockSettingsFragment) {
        this.fragment = outOfStockSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OutOfStockSettingsFragment.Companion companion = OutOfStockSettingsFragment.Companion;
        this.fragment.viewModelLazy.getValue().setPreorderMode(Product.PreorderMode.SHOW);
        // Runs after the mode is stored, so the rebuilt layout reads the new value.
        this.fragment.setupLayout();
    }
}
