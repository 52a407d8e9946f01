/*
 * Navigation destination that returns a new ProductsFilterFragment with no arguments, keyed by
 * class name and set to clear the container. The fragmentFactory parameter is not used.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.callbacks4.ClassNamed;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import com.ecwid.android.ui.products.filter.view.ProductsFilterFragment;

public final class ProductsFilterScreen implements FragmentScreen {
    @Override
    public String getScreenKey() {
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public boolean getClearContainer() {
        return true;
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentFactory) {
        return new ProductsFilterFragment();
    }
}
