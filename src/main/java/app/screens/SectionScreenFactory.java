package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import alerts.TodoCardKind;

import com.ecwid.android.prilera.view.AbandonedCartsListFragment;
import com.ecwid.android.orders.list.view.OrdersFastFilterFragment;
import com.ecwid.android.products.list.view.ProductsCardListFragment;
import com.ecwid.android.ui.order.zenrifen.view.PickupScheduleFragment;

import destinations.FragmentScreen;

import kotlin.NoWhenBranchMatchedException;

import app.callbacks4.ClassNamed;

import app.orders.list2.OrdersFilterType;

import zenrifen.PickupScheduleState;

import app.product.filter.StockFilter;

public final class SectionScreenFactory implements FragmentScreen {
  private final TodoCardKind section;

  private final boolean withFilter;

  public SectionScreenFactory(
    TodoCardKind section,
    boolean withFilter
  ) {
    this.section = section;
    this.withFilter = withFilter;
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
    boolean w = withFilter;
    switch (section) {
      case ORDERS_NOT_PAID_NOT_SHIPPED:
        return paidShippedListFragment(OrdersFilterType.NOT_PAID_NOT_SHIPPED, w);
      case ORDERS_PAID_NOT_SHIPPED:
        // For example, ORDERS_PAID_NOT_SHIPPED with withFilter true yields
        // OrdersFastFilterFragment.Factory.newInstance(PAID_NOT_SHIPPED, true).
        return paidShippedListFragment(OrdersFilterType.PAID_NOT_SHIPPED, w);
      case ORDERS_SHIPPED_NOT_PAID:
        return paidShippedListFragment(OrdersFilterType.SHIPPED_NOT_PAID, w);
      case ORDERS_FULFILLMENT_IN_PROGRESS:
        return paidShippedListFragment(OrdersFilterType.FULFILLMENT_IN_PROGRESS, w);
      case ORDERS_FOR_PICKUP: {
        PickupScheduleFragment fragment = new PickupScheduleFragment();
        // Both arguments are written on the new instance before it is returned; the view type is
        // always SCHEDULED for this card.
        fragment.isOutstandingArg.setValue(fragment, w);
        fragment.viewTypeArg.setValue(fragment, PickupScheduleState.ViewType.SCHEDULED);
        return fragment;
      }
      case PRODUCTS_LOW_STOCK:
        return lowStockProductsScreen();
      case ABANDONED_CARTS:
        return new AbandonedCartsListFragment();
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  private Fragment lowStockProductsScreen() {
    Bundle bundle = new Bundle();
    // name() stores the constant as the string "LOW_STOCK" under products_type.
    bundle.putString("products_type", StockFilter.LOW_STOCK.name());
    Fragment fragment = new ProductsCardListFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  private Fragment paidShippedListFragment(
    OrdersFilterType filter,
    boolean isOutstanding
  ) {
    // Helper that the four order cases share, so they all build the list the same way.
    return OrdersFastFilterFragment.Factory.newInstance(filter, isOutstanding);
  }
}
