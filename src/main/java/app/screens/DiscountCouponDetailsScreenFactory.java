/*
 * Creates a DiscountCouponDetailsFragment for one coupon, passing the id captured at construction
 * as its single argument.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.melmevel.details.view.DiscountCouponDetailsFragment;

import destinations.FragmentScreen;

import app.callbacks4.ClassNamed;

public final class DiscountCouponDetailsScreenFactory implements FragmentScreen {
  private final long couponId;

  public DiscountCouponDetailsScreenFactory(long couponId) {
    this.couponId = couponId;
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
    Bundle args = new Bundle();
    // Stored with Bundle.putLong as a primitive long under "coupon_id", so the value has to be
    // read back with getLong and that key; for example, 7 is stored as 7L.
    args.putLong("coupon_id", couponId);
    Fragment fragment = new DiscountCouponDetailsFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
