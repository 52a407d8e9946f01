/*
 * Creates the order-details pager for one order. PagerFragment's companion factory builds it from
 * orderId and the OrderPagesProvider singleton, and then one more argument is written onto the new
 * instance.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.features.pager.fragment.PagerFragment;
import com.ecwid.android.ui.order.pager.OrderDetailsPagerFragment;
import com.ecwid.android.ui.order.pager.OrderPagesProvider;

import arguments.ArgumentProperty;
import destinations.FragmentScreen;

import app.callbacks4.ClassNamed;

public final class OrderDetailsPagerScreenFactory implements FragmentScreen {
  private final String orderId;

  private final String selectedTab;

  public OrderDetailsPagerScreenFactory(
    String orderId,
    String selectedTab
  ) {
    this.orderId = orderId;
    this.selectedTab = selectedTab;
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
    // The cast throws ClassCastException unless newInstance returns an OrderDetailsPagerFragment
    // for this provider. Both constructor values are passed on as given.
    OrderDetailsPagerFragment fragment = (OrderDetailsPagerFragment) PagerFragment.Companion.newInstance(
      orderId,
      OrderPagesProvider.INSTANCE
    );
    // Runs after creation because it writes onto the new instance. selectedTab is stored as the
    // pager's source argument.
    new ArgumentProperty<Object>(OrderDetailsPagerFragment.ARG_SOURCE).setValue(fragment, selectedTab);
    return fragment;
  }
}
