/*
 * Creates an OrderSelectFragment seeded with a tracking number. The number is captured at
 * construction and handed over only as a fragment argument.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import bundles.BundleBuilder;

import com.ecwid.android.ui.selection2.view.order.OrderSelectFragment;

import destinations.FragmentScreen;

import kotlin.TuplesKt;

import app.callbacks4.ClassNamed;

public final class OrderSelectScreenFactory implements FragmentScreen {
  private final String trackingNumber;

  public OrderSelectScreenFactory(String trackingNumber) {
    this.trackingNumber = trackingNumber;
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
    // Stored under the key "trackingNumber", spelled exactly like the field; the fragment has to
    // read that same key.
    Bundle bundle = BundleBuilder.bundleOf(TuplesKt.to("trackingNumber", trackingNumber));
    Fragment fragment = new OrderSelectFragment();
    fragment.setArguments(bundle);
    return fragment;
  }
}
