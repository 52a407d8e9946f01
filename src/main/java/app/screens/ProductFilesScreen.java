/*
 * Navigation screen that opens the product files fragment for one product id.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.product.files.ProductFilesFragment;

import app.callbacks4.ClassNamed;
import navigation.FragmentScreen;

public final class ProductFilesScreen implements FragmentScreen {
    public final long productId;

    public ProductFilesScreen(long productId) {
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
    public Fragment createFragment(final FragmentFactory fragmentManagerRef) {
        final ProductFilesFragment fragment = new ProductFilesFragment();
        Bundle bundle = new Bundle();
        // putLong stores the primitive id under "product_id" in a fresh Bundle. Other product
        // screens here use other keys, such as "product_id_arg" and "argument_product_id", so keys
        // are not shared across screens.
        bundle.putLong("product_id", this.productId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
