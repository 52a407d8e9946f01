/*
 * Opens ManageUspsFragment with a fixed edit_usps=TRUE argument. The factory has no state, so
 * every fragment it creates is configured the same way.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import bundles.BundleBuilder;

import com.ecwid.android.ui.dashboard.wizard.uspssetup.ManageUspsFragment;

import destinations.FragmentScreen;

import kotlin.TuplesKt;

import app.callbacks4.ClassNamed;

public final class ManageUspsScreenFactory implements FragmentScreen {
  @Override
  public String getScreenName() {
    return ClassNamed.Names.classNameOf(this);
  }

  @Override
  public boolean shouldAddToBackStack() {
    return true;
  }

  @Override
  public Fragment createFragment(FragmentFactory fragmentFactory) {
    // The flag is the boxed Boolean.TRUE; no path here creates the fragment without it.
    Bundle bundle = BundleBuilder.bundleOf(TuplesKt.to("edit_usps", Boolean.TRUE));
    Fragment fragment = new ManageUspsFragment();
    fragment.setArguments(bundle);
    return fragment;
  }
}
