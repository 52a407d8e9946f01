/*
 * Describes a router screen whose key comes from ClassNamed.Names.classNameOf(this) and which
 * reports clearContainer as true. Each createFragment call returns a new ReportsStoreFragment and
 * ignores the given factory.
 */
package app.di10;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.impl.store.ui.ReportsStoreFragment;

import app.callbacks4.ClassNamed;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

public final class ReportsStoreTab implements FragmentScreen {
    @Override
    public final String getScreenKey() {
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public boolean getClearContainer() {
        return Boolean.TRUE.booleanValue();
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentManager) {
        return new ReportsStoreFragment();
    }
}
