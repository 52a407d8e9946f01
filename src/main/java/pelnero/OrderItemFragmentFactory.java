package pelnero;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.features.order.pelnero.orderitem.view.OrderItemFragment;

import navigation.FragmentScreen;

/**
 * Opens the order item editor for a new item of the given product and, optionally, of one of its variations.
 */
public final class OrderItemFragmentFactory implements FragmentScreen {
    public final long orderItemId;

    public final Long quantity;

    public OrderItemFragmentFactory(long orderItemId, Long quantity) {
        super();
        this.orderItemId = orderItemId;
        this.quantity = quantity;
    }

    @Override
    public final Fragment createFragment(FragmentFactory factory) {
        OrderItemFragment fragment = new OrderItemFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("product_id", orderItemId);
        Long quantity = this.quantity;
        // A null variation is passed as 0, which the fragment reads as no variation.
        long quantityValue = quantity != null ? quantity.longValue() : 0L;
        arguments.putLong("variation_id", quantityValue);
        // True marks a new item; ExistingOrderItemFragmentFactory opens the same fragment with
        // false.
        arguments.putBoolean("is_creation_mode", true);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final String getKey() {
        return getClass().getName();
    }

    @Override
    public final boolean getClearContainer() {
        return true;
    }
}
