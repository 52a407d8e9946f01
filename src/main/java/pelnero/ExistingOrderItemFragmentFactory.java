package pelnero;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.orders.mapping.OrderItem;

import com.ecwid.android.features.order.pelnero.orderitem.view.OrderItemFragment;

import fragments.FragmentArguments;

import navigation.FragmentScreen;

import screens.KeyedScreen;

/**
 * Opens the order item editor on an item that already exists.
 */
public final class ExistingOrderItemFragmentFactory implements FragmentScreen {
    public final OrderItem existingItem;

    public ExistingOrderItemFragmentFactory(OrderItem existingItem) {
        super();
        this.existingItem = existingItem;
    }

    @Override
    public final Fragment createFragment(FragmentFactory factory) {
        OrderItemFragment fragment = new OrderItemFragment();
        FragmentArguments.init(fragment, "0");
        OrderItem item = existingItem;
        Long itemId = item.getId();
        // An item without an id is passed as 0 rather than null.
        long idValue = itemId != null ? itemId.longValue() : 0L;
        Long boxedId = idValue;
        fragment.existingItemIdArg.setValue(fragment, boxedId);
        // The item object is set on a field directly; only its id goes through an argument.
        fragment.existingItem = item;
        // False marks editing an existing item.
        fragment.isNewItemArg.setValue(fragment, Boolean.FALSE);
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
