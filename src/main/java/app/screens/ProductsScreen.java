/*
 * Navigation destination for a new ProductsFragment with no arguments. Every instance has the same
 * class-name key and asks for the container to be cleared.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.callbacks4.ClassNamed;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import com.ecwid.android.ui.products.ProductsFragment;

public final class ProductsScreen implements FragmentScreen {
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
        return new ProductsFragment();
    }
}
