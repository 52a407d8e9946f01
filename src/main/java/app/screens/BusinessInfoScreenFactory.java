/*
 * Opens BusinessInfoFragment in a mode chosen by a fixed argument. The factory takes no input, so
 * every fragment it makes gets the same bundle.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import bundles.BundleBuilder;

import com.ecwid.android.profilesettings.view.BusinessInfoFragment;

import destinations.FragmentScreen;

import kotlin.TuplesKt;

import app.callbacks4.ClassNamed;

public final class BusinessInfoScreenFactory implements FragmentScreen {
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
    // edit_address_only is always TRUE here; this factory never builds the fragment without it.
    Bundle bundle = BundleBuilder.bundleOf(TuplesKt.to("edit_address_only", Boolean.TRUE));
    Fragment details = new BusinessInfoFragment();
    details.setArguments(bundle);
    return details;
  }
}
