/*
 * Screen factory for the coupon list: each createFragment call returns a new
 * DiscountCouponsListFragment with no arguments, and shouldAddToBackStack returns true.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.melmevel.couponslist.view.DiscountCouponsListFragment;

import destinations.FragmentScreen;

import app.callbacks4.ClassNamed;

public final class DiscountCouponsListScreenFactory implements FragmentScreen {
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
    // A new instance is made on every call; nothing is cached between calls.
    return new DiscountCouponsListFragment();
  }
}
