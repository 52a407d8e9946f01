/*
 * Navigation destination for ManageUspsFragment with one boolean argument, edit_usps, built
 * through BundleBuilder.bundleOf from a Kotlin pair.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import bundles.BundleBuilder;
import app.callbacks4.ClassNamed;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import com.ecwid.android.ui.dashboard.wizard.uspssetup.ManageUspsFragment;

import kotlin.TuplesKt;

public final class ManageUspsScreen implements FragmentScreen {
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
        // The value is fixed: no constructor takes one, so every instance opens with edit_usps
        // false.
        Bundle bundle = BundleBuilder.bundleOf(TuplesKt.to("edit_usps", Boolean.FALSE));
        Fragment fragment = new ManageUspsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
