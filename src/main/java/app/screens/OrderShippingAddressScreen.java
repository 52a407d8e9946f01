package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.orders.model.events.OrderAddress;
import com.ecwid.android.ui.order.address.view.OrderAddressFragment;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import orderaddress.OrderAddressType;

/**
 * Opens the shared address editor in shipping mode. The billing screen is the same apart from the
 * address type.
 */
public final class OrderShippingAddressScreen implements FragmentScreen {
    public final OrderAddress orderAddress;

    public OrderShippingAddressScreen(OrderAddress orderAddress) {
        this.orderAddress = orderAddress;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        OrderAddressFragment fragment = new OrderAddressFragment();
        // Both the address and its type (by its constant's name) are set before return. The type
        // is the only argument that differs between the shipping and the billing screen.
        Bundle arguments = new Bundle();
        arguments.putParcelable("key_order_address", orderAddress);
        arguments.putString("key_order_address_type", OrderAddressType.SHIPPING.name());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final String getScreenKey() {
        return FragmentScreen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public final boolean getClearContainer() {
        return true;
    }
}
