/*
 * Navigation destination for VariationsListFragment that carries one product id as a long under
 * product_id_arg in a new Bundle.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.callbacks4.ClassNamed;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import com.ecwid.android.variations.list.view.VariationsListFragment;

public final class VariationsListScreen implements FragmentScreen {
    public final long productId;

    public VariationsListScreen(long productId) {
        this.productId = productId;
    }

    @Override
    public String getScreenKey() {
        // Class-name key, shared by all product ids.
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public boolean getClearContainer() {
        return true;
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentFactory) {
        Fragment fragment = new VariationsListFragment();
        Bundle bundle = new Bundle();
        // Written with putLong, so the value is read back as a primitive long.
        bundle.putLong("product_id_arg", this.productId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
