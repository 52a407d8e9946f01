/*
 * Hosts the coupon details fragment for the coupon id passed in the intent under "coupon_id",
 * defaulting to 0 when absent.
 */
package com.ecwid.android.melmevel.details.view;

import android.os.Bundle;

import com.ecwid.android.navigation.FragmentRouter;
import com.ecwid.android.navigation.RouterRegistry;
import com.ecwid.android.routing.screens.keys.CurrentScreen;
import com.ecwid.android.ui.skeleton.activity.BaseActivity;
import com.ecwid.android.util.fragment.FragmentUtils;
import com.ionos.ecommerce.R;

import com.github.terrakok.cicerone.Navigator;

/**
 * Activity hosting the discount coupon details screen
 */
public class DiscountCouponDetailsActivity extends BaseActivity {

  protected CouponDetailsFragment detailsFragment;
  /**
   * Navigator bound to the fragment container; it is registered for the current screen only
   * between onResumeFragments and onPause.
   */
  private final Navigator containerBinding = new FragmentRouter(this,
      R.id.discount_coupon_details_container);

  private long getCouponId() {
    return getIntent().getLongExtra("coupon_id", 0L);
  }
  private CouponDetailsFragment createDetailsFragment() {
    return CouponDetailsFragment.newInstance(getCouponId());
  }


  @Override
  public void onBackPressed() {
      // On the root screen the activity finishes; otherwise the fragment handles the back
      // press.
      boolean shouldRoot = detailsFragment.isRootScreen();
      if(shouldRoot){
          super.finish();
      } else {
          detailsFragment.onBackPressed();
      }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.a_discount_coupon_details);
    // Reuses the fragment found under the "coupon_details" tag, such as after recreation, and
    // creates one from the intent id only when none exists.
    detailsFragment = FragmentUtils.findOrAdd(getSupportFragmentManager(),
        R.id.discount_coupon_details_container, "coupon_details", this::createDetailsFragment);
  }

  @Override protected void onPause() {
    // Removed before pausing so this activity's navigator is not left registered while it is
    // paused.
    RouterRegistry.removeNavigator(CurrentScreen.get());
    super.onPause();
  }

  @Override protected void onResumeFragments() {
    super.onResumeFragments();
    RouterRegistry.setNavigator(CurrentScreen.get(), containerBinding);
  }
}
