/*
 * Builds the order item editor screen for an item that already exists, with the creation flag off.
 * As a FragmentScreen, createFragment puts the item's id and the edit-mode flag into the
 * fragment's arguments and also hands the fragment the item object itself.
 */
package pelnero;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.orders.mapping.OrderItem;

import com.ecwid.android.features.order.pelnero.orderitem.view.OrderItemFragment;


import navigation.FragmentScreen;


public final class ExistingOrderItemFragmentFactory implements FragmentScreen {
    public final OrderItem existingItem;

    public ExistingOrderItemFragmentFactory(OrderItem existingItem) {
        super();
        this.existingItem = existingItem;
    }

    @Override
    public final Fragment createFragment(FragmentFactory factory) {
        OrderItemFragment fragment = new OrderItemFragment();
        Bundle arguments = new Bundle();
        OrderItem item = existingItem;
        Long itemId = item.id;
        // A null id is written as 0, so the argument is always present.
        long idValue = itemId != null ? itemId.longValue() : 0L;
        arguments.putLong("order_item_id", idValue);
        fragment.setProduct(item);
        arguments.putBoolean("is_creation_mode", false);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final String getKey() {
        // The key is the class name, so every instance shares one key whatever item it holds.
        return getClass().getName();
    }

    @Override
    public final boolean getClearContainer() {
        return true;
    }
}
