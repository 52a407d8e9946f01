package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.callbacks4.ClassNamed;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import com.ecwid.android.ui.order.reminder.ui.OrderDetailsReminderFragment;

import kotlin.reflect.KProperty;

/**
 * Opens one reminder belonging to one order.
 */
public final class OrderReminderScreen implements FragmentScreen {
    public final String orderId;
    public final long reminderId;

    public OrderReminderScreen(String orderId, long reminderId) {
        this.orderId = orderId;
        this.reminderId = reminderId;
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
        OrderDetailsReminderFragment.Companion.getClass();
        OrderDetailsReminderFragment fragment = new OrderDetailsReminderFragment();
        KProperty<Object>[] properties = OrderDetailsReminderFragment.delegatedProperties;
        // orderId is delegated property 1 and reminderId is property 0, the reverse of the
        // constructor order.
        KProperty<Object> orderIdProperty = properties[1];
        fragment.orderIdArg.setValue(fragment, this.orderId);
        KProperty<Object> reminderIdProperty = properties[0];
        Long reminderId = this.reminderId;
        fragment.reminderIdArg.setValue(fragment, reminderId);
        return fragment;
    }
}
