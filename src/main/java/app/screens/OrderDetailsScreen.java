package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.callbacks4.ClassNamed;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import app.orders.list2.OrdersFilterType;

import com.ecwid.android.features.pager.fragment.PagerFragment;
import com.ecwid.android.ui.order.pager.OrderDetailsPagerFragment;
import com.ecwid.android.ui.order.pager.OrderPagesProvider;

import kotlin.reflect.KProperty;

/**
 * Opens the order details pager for one order number, carrying its status, the note, and the
 * editable and printed flags.
 */
public final class OrderDetailsScreen implements FragmentScreen {
    public final boolean isEditable;
    public final boolean isPrinted;
    public final String orderNote;
    public final String orderNumber;
    public final OrdersFilterType orderStatus;

    /**
     * Parameter order differs from field order: the note comes before the two flags.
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
        // The pager is created from orderNumber alone. The other values are written as fragment
        // arguments afterwards.
        OrderDetailsPagerFragment fragment = (OrderDetailsPagerFragment) PagerFragment.Companion.newInstance(this.orderNumber, factory);
        KProperty<Object>[] properties = OrderDetailsPagerFragment.delegatedProperties;
        KProperty<Object> editableProperty = properties[0];
        Boolean editable = this.isEditable;
        fragment.editableArg.setValue(fragment, editable);
        KProperty<Object> printedProperty = properties[1];
        Boolean printed = this.isPrinted;
        fragment.printedArg.setValue(fragment, printed);
        // Status uses delegated property index 3. Index 2 is never written by this screen.
        KProperty<Object> statusProperty = properties[3];
        fragment.orderStatusArg.setValue(fragment, this.orderStatus);
        // The note goes through a static setter instead of a delegated argument, and it is passed
        // unchecked.
        OrderDetailsPagerFragment.setOrderNote(fragment, this.orderNote);
        return fragment;
    }
}
