/*
 * Navigation screen whose createFragment yields the categories fragment; it carries no state, so
 * every instance builds the same fragment.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.categories.view.CategoriesFragment;

import app.callbacks4.ClassNamed;
import navigation.FragmentScreen;

public final class CategoriesScreen implements FragmentScreen {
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
        // Each call creates a fresh fragment and puts nothing into its arguments.
        return new CategoriesFragment();
    }
}
