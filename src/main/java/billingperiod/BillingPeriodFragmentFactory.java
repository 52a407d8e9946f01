package billingperiod;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.product.pricing.billingperiod.view.BillingPeriodSelectionFragment;

import arguments.EnumArgument;
import arguments.LongArgument;

import navigation.FragmentScreen;

import app.pricing.PricingFrequency;

/**
 * Screen that opens a {@link BillingPeriodSelectionFragment}.
 */
public final class BillingPeriodFragmentFactory implements FragmentScreen {
  public final long periodId;
  public final PricingFrequency callback;

  public BillingPeriodFragmentFactory(final long periodId, final PricingFrequency callback) {
    this.periodId = periodId;
    this.callback = callback;
  }

  @Override
  public final Fragment createFragment(final FragmentFactory factory) {
    BillingPeriodSelectionFragment fragment = new BillingPeriodSelectionFragment();
    // The id is boxed because the argument delegate takes an object value.
    Long id = periodId;
    // Both arguments are stored on the fragment rather than passed to a constructor, so they live
    // in its arguments, under the keys that the fragment reads.
    new LongArgument("product_id", 0L).setValue(fragment, id);
    new EnumArgument<PricingFrequency>("billing_period", null, PricingFrequency::valueOf).setValue(fragment, callback);
    return fragment;
  }

  @Override
  public final String getKey() {
    return getClass().getName();
  }

  public final boolean addToBackStack() {
    // This screen is added to the back stack, so back returns to the previous screen.
    return true;
  }
}
