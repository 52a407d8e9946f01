/*
 * Screen factory that returns a new AppSettingsFragment with no arguments on each createFragment
 * call. The screen name comes from ClassNamed, and shouldAddToBackStack returns true.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.settings.appsettings.view.AppSettingsFragment;

import destinations.FragmentScreen;

import app.callbacks4.ClassNamed;

public final class AppSettingsScreenFactory implements FragmentScreen {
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
    return new AppSettingsFragment();
  }
}
