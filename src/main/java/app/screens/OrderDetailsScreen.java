/*
 * Navigation destination for one order's details pager. createFragment has
 * PagerFragment.Companion.newInstance build the pager from the order number and
 * OrderPagesProvider, then writes four more arguments onto it from the constructor values. The
 * screen key is the class name, so orders with different numbers share one key, and the container
 * is cleared on navigation.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.callbacks4.ClassNamed;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import app.orders.list2.OrdersFilterType;

import com.ecwid.android.features.pager.fragment.PagerFragment;
import com.ecwid.android.ui.order.pager.OrderDetailsPagerFragment;
import com.ecwid.android.ui.order.pager.OrderPagesProvider;

import arguments.ArgumentProperty;

public final class OrderDetailsScreen implements FragmentScreen {
    public final boolean isEditable;
    public final boolean isPrinted;
    public final String orderNote;
    public final String orderNumber;
    public final OrdersFilterType orderStatus;

    /**
     * The parameter order differs from the field order: the note comes third, then the two flags.
     * Callers must follow this signature, not the field list.
     */
    public OrderDetailsScreen(String orderNumber, OrdersFilterType orderStatus, String orderNote, boolean isEditable, boolean isPrinted) {
        this.orderNumber = orderNumber;
        this.orderStatus = orderStatus;
        this.isEditable = isEditable;
        this.isPrinted = isPrinted;
        this.orderNote = orderNote;
    }

    @Override
    public String getScreenKey() {
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public boolean getClearContainer() {
        return true;
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentFactory) {
        OrderDetailsPagerFragment.Companion.getClass();
        PagerFragment.Companion pagerCompanion = PagerFragment.Companion;
        OrderPagesProvider factory = OrderPagesProvider.INSTANCE;
        pagerCompanion.getClass();
        OrderDetailsPagerFragment fragment = (OrderDetailsPagerFragment) PagerFragment.Companion.newInstance(this.orderNumber, factory);
        // The pager's arguments: the editable flag is its is_outstanding, the printed flag its is_from_filter, the
        // status its list type (kept by name) and the note its analytics source.
        new ArgumentProperty<Object>(OrderDetailsPagerFragment.ARG_IS_OUTSTANDING).setValue(fragment, this.isEditable);
        new ArgumentProperty<Object>(OrderDetailsPagerFragment.ARG_IS_FROM_FILTER).setValue(fragment, this.isPrinted);
        // A null status is stored as a null list type; any other status is stored as its enum name
        // string.
        new ArgumentProperty<Object>("arg_list_type").setValue(fragment, this.orderStatus == null ? null : this.orderStatus.name());
        new ArgumentProperty<Object>(OrderDetailsPagerFragment.ARG_SOURCE).setValue(fragment, this.orderNote);
        return fragment;
    }
}
