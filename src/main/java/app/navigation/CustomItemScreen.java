/*
 * Builds the custom item fragment with its request tag set to "product_selection";
 * ModalNavigation.showModal passes this screen to the modal navigator.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.order.customitem.view.CustomItemFragment;

public final class CustomItemScreen implements wc0.e_2 {
    @Override
    public final Fragment a(FragmentFactory fragmentManager) {
        CustomItemFragment customItemFragment = new CustomItemFragment();
        // The tag is written through the fragment's own argument delegate, with the fragment
        // itself passed as the owner, before the fragment is returned.
        customItemFragment.getArgumentRequestTagDelegate().setValue(customItemFragment, "product_selection");
        return (Fragment) customItemFragment;
    }

    @Override
    public final String c() {
        return com.github.terrakok.cicerone.Screen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public final boolean d() {
        return true;
    }
}
