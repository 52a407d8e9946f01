package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.orders.model.events.OrderAddress;
import com.ecwid.android.ui.order.address.view.OrderAddressFragment;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import kotlin.reflect.KProperty;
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
        OrderAddressFragment.Companion companion = OrderAddressFragment.Companion;
        OrderAddressType type = OrderAddressType.SHIPPING;
        companion.getClass();
        OrderAddressFragment fragment = new OrderAddressFragment();
        KProperty<Object>[] propertyRefs = OrderAddressFragment.propertyRefs;
        KProperty<Object> property = propertyRefs[0];
        // Both the address and its type are set before return. The type is the only argument that
        // differs from the billing screen.
        fragment.addressKeyDelegate.setValue(fragment, orderAddress);
        KProperty<Object> property1 = propertyRefs[1];
        fragment.addressTypeKeyDelegate.setValue(fragment, type);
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
