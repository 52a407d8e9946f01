/*
 * Creates a PaymentStatusesListFragment for one order, handing orderId over as its only argument.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import bundles.BundleBuilder;

import com.ecwid.android.paymentstatuses.list.view.PaymentStatusesListFragment;

import destinations.FragmentScreen;

import kotlin.TuplesKt;

import app.callbacks4.ClassNamed;

public final class PaymentStatusesScreenFactory implements FragmentScreen {
  private final String orderId;

  public PaymentStatusesScreenFactory(String orderId) {
    this.orderId = orderId;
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
    // Stored under "order_id_arg". The string is passed as given, so a null orderId is not
    // replaced here.
    Bundle bundle = BundleBuilder.bundleOf(TuplesKt.to("order_id_arg", orderId));
    Fragment fragment = new PaymentStatusesListFragment();
    fragment.setArguments(bundle);
    return fragment;
  }
}
