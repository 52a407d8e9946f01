/*
 * Wraps a list row whose inflated root is itself an OrdersListItem. inflate builds the row without
 * attaching it and stores the same view in both fields.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di10.LayoutIds;

import com.ecwid.android.ui.OrdersListItem;

import androidx.viewbinding.ViewBinding;

public final class OrdersListItemBinding implements ViewBinding {
  @NonNull
  public final OrdersListItem rootView;

  @NonNull
  public final OrdersListItem ordersListItem;

  public OrdersListItemBinding(@NonNull OrdersListItem rootView,
      @NonNull OrdersListItem ordersListItem) {
    this.rootView = rootView;
    this.ordersListItem = ordersListItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent may be null. With attachToParent false, the inflated row itself is returned and is
    // not added to parent here.
    View view = inflater.inflate(LayoutIds.orders_list_item, parent, false);
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type fails this cast with ClassCastException.
    OrdersListItem item = (OrdersListItem) view;
    // rootView and ordersListItem refer to one object, so either field reaches the same row.
    return new OrdersListItemBinding(item, item);
  }
}
