/*
 * Navigation screen that opens the edit menu dialog for one product; the product id is the only
 * argument it passes.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.product.menu.edit.ProductDetailsEditMenuDialogFragment;

import app.callbacks4.ClassNamed;
import navigation.FragmentScreen;

public final class ProductDetailsEditMenuScreen implements FragmentScreen {
    public final long productId;

    public ProductDetailsEditMenuScreen(long productId) {
        this.productId = productId;
    }

    @Override
    public String getKey() {
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public Fragment createFragment(final FragmentFactory fragmentManager) {
        ProductDetailsEditMenuDialogFragment fragment = new ProductDetailsEditMenuDialogFragment();

        Bundle bundle = new Bundle();
        // The id is a primitive long, so a value is always present. putLong stores it under
        // "product_id_arg" in a fresh Bundle, which is then set on the dialog.
        bundle.putLong("product_id_arg", this.productId);

        fragment.setArguments(bundle);
        return fragment;
    }
}
