package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.x_2;

import com.ecwid.android.settings.appsettings.view.AppSettingsFragment;

import destinations.FragmentScreen;

import app.callbacks4.ClassNamed;

/**
 * Opens app settings with no arguments.
 */
public final class AppSettingsScreenFactory implements FragmentScreen {
  @Override
  public String getScreenName() {
    return ClassNamed.Names.classNameOf(this);
  }

  @Override
  public boolean shouldAddToBackStack() {
    return true;
  }

  /**
   * Each call creates a new fragment instance that is never reused.
   */
  @Override
  public Fragment createFragment(x_2 fragmentFactory) {
    return new AppSettingsFragment();
  }
}
