/*
 * Creates an OrderTrackingFragment for one shipment by packing the two constructor values into a
 * plain Bundle; nothing else is set on the fragment.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.order.tracking.view.OrderTrackingFragment;

import destinations.FragmentScreen;

import app.callbacks4.ClassNamed;

public final class OrderTrackingScreenFactory implements FragmentScreen {
  private final String trackingNumber;

  /**
   * When false, key_for_shipping_order is stored as false rather than left absent.
   */
  private final boolean showCarrier;

  public OrderTrackingScreenFactory(
    String trackingNumber,
    boolean showCarrier
  ) {
    this.trackingNumber = trackingNumber;
    this.showCarrier = showCarrier;
  }

  @Override
  public String getScreenName() {
    return ClassNamed.Names.classNameOf(this);
  }

  @Override
  public boolean shouldAddToBackStack() {
    return true;
  }

  /**
   * trackingNumber is written into the order id argument and showCarrier into the for-shipping-order
   * argument of the new instance before it is returned.
   */
  @Override
  public Fragment createFragment(FragmentFactory fragmentFactory) {
    OrderTrackingFragment details = new OrderTrackingFragment();
    Bundle arguments = new Bundle();
    arguments.putString("key_order_id", trackingNumber);
    arguments.putBoolean("key_for_shipping_order", showCarrier);
    // setArguments runs before the return, so the fragment holds both values before any
    // transaction adds it.
    details.setArguments(arguments);
    return details;
  }
}
