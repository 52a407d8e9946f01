/*
 * Navigation destination for OrderDetailsReminderFragment. It writes the order id string and the
 * numeric reminderId onto the new fragment through ArgumentProperty before returning it.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.callbacks4.ClassNamed;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import com.ecwid.android.ui.order.reminder.ui.OrderDetailsReminderFragment;

import arguments.ArgumentProperty;

public final class OrderReminderScreen implements FragmentScreen {
    public final String orderId;
    /**
     * Held as a primitive long, so it is boxed when written as an argument.
     */
    public final long reminderId;

    public OrderReminderScreen(String orderId, long reminderId) {
        this.orderId = orderId;
        this.reminderId = reminderId;
    }

    @Override
    public String getScreenKey() {
        // Class-name key; neither the order id nor the reminder id enters it.
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public boolean getClearContainer() {
        // True makes Cicerone replace rather than add.
        return true;
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentFactory) {
        OrderDetailsReminderFragment.Companion.getClass();
        OrderDetailsReminderFragment fragment = new OrderDetailsReminderFragment();
        // reminderId is the fragment's order inner id.
        new ArgumentProperty<Object>("order_details_reminder_extra_order_ID").setValue(fragment, this.orderId);
        new ArgumentProperty<Object>("order_details_reminder_extra_order_inner_ID").setValue(fragment, this.reminderId);
        return fragment;
    }
}
