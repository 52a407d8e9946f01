/*
 * Navigation screen that opens the business info fragment with no arguments; getKey, isCacheable
 * and createFragment are the FragmentScreen hooks the navigator calls.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.profilesettings.view.BusinessInfoFragment;

import app.callbacks4.ClassNamed;
import navigation.FragmentScreen;

public final class BusinessInfoScreen implements FragmentScreen {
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
        // Each call returns a new BusinessInfoFragment and sets no arguments on it.
        return new BusinessInfoFragment();
    }
}
