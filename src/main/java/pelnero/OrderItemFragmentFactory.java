package pelnero;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.features.order.pelnero.orderitem.view.OrderItemFragment;

import fragments.FragmentArguments;

import navigation.FragmentScreen;

import screens.KeyedScreen;

/**
 * Opens the order item editor for a new item with a given id and an optional quantity.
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
        FragmentArguments.init(fragment, "0");
        Long orderItemIdValue = orderItemId;
        fragment.orderItemIdArg.setValue(fragment, orderItemIdValue);
        Long quantity = this.quantity;
        // A null quantity is passed as 0, so the fragment always receives a quantity argument.
        long quantityValue = quantity != null ? quantity.longValue() : 0L;
        Long boxedQuantity = quantityValue;
        fragment.quantityArg.setValue(fragment, boxedQuantity);
        // True marks a new item; ExistingOrderItemFragmentFactory opens the same fragment with
        // false.
        fragment.isNewItemArg.setValue(fragment, Boolean.TRUE);
        return fragment;
    }

    @Override
    public final String getKey() {
        return KeyedScreen.Names.classNameOf(this);
    }

    @Override
    public final boolean clearContainer() {
        return true;
    }
}
