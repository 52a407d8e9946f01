/*
 * Screen factory that returns a new SectionsNavigationFragment with no arguments;
 * shouldAddToBackStack returns true.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.mainscreen.sections.SectionsNavigationFragment;

import destinations.FragmentScreen;


public final class SectionsNavigationScreenFactory implements FragmentScreen {
  @Override
  public String getScreenName() {
    // getClass().getName() gives "app.screens.SectionsNavigationScreenFactory" for every instance.
    return getClass().getName();
  }

  @Override
  public boolean shouldAddToBackStack() {
    return true;
  }

  @Override
  public Fragment createFragment(FragmentFactory fragmentFactory) {
    return new SectionsNavigationFragment();
  }
}
