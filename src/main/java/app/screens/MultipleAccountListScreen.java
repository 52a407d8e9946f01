/*
 * Navigation screen that opens the account list fragment, passing isPopup under the "is_popup"
 * argument.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.multiaccount.list.MultipleAccountListFragment;

import kotlin.TuplesKt;
import app.callbacks4.ClassNamed;
import navigation.FragmentScreen;
import bundles.BundleBuilder;

public final class MultipleAccountListScreen implements FragmentScreen {
    public final boolean isPopup;

    public MultipleAccountListScreen(boolean isPopup) {
        this.isPopup = isPopup;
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
    public Fragment createFragment(FragmentFactory fragmentManager) {
        final MultipleAccountListFragment multipleAccountListFragment = new MultipleAccountListFragment();
        // The boolean is wrapped as a Kotlin Pair with TuplesKt.to and turned into a Bundle by
        // BundleBuilder.bundleOf. The fragment is created first, but its arguments are set before
        // it is returned.
        final Bundle bundle = BundleBuilder.bundleOf(TuplesKt.to("is_popup", this.isPopup));
        multipleAccountListFragment.setArguments(bundle);
        return multipleAccountListFragment;
    }
}
