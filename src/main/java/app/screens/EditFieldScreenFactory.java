/*
 * Creates an EditFieldsFragment prefilled with a single string value captured at construction. The
 * value reaches the fragment only through its arguments bundle.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import bundles.BundleBuilder;

import com.ecwid.android.ui.common.editfields.EditFieldsFragment;

import destinations.FragmentScreen;

import kotlin.TuplesKt;

import app.callbacks4.ClassNamed;

public final class EditFieldScreenFactory implements FragmentScreen {
  private final String initialValue;

  public EditFieldScreenFactory(String initialValue) {
    this.initialValue = initialValue;
  }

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
    // The arguments are attached before the fragment is returned, so initial_value is already
    // present when the fragment is first added.
    Bundle bundle = BundleBuilder.bundleOf(TuplesKt.to("initial_value", initialValue));
    Fragment fragment = new EditFieldsFragment();
    fragment.setArguments(bundle);
    return fragment;
  }
}
