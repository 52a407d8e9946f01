/*
 * Routes a view click to one of two actions chosen by kind. For 0 it treats target as an order
 * list item, passes the item's order number to its click callback when one is set, and then flips
 * the item's selection whether or not a callback ran. For any other kind it treats target as the
 * reminder fragment and asks its view model to schedule a reminder at the default reminder time
 * with the string "tomorrow_morning".
 */
package app.resources;

import android.view.View;

import com.ecwid.android.ui.OrdersListItem;
import com.ecwid.android.ui.order.reminder.ui.OrderDetailsReminderFragment;

import app.reminder.ReminderViewModel;

import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements View.OnClickListener {
    // 0: an order list item was clicked; any other value: reminder button on the order details screen
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // target is cast only when a click arrives, so a target whose type does not match
                // kind throws ClassCastException here, not in the constructor.
                OrdersListItem ordersListItem = (OrdersListItem) this.target;
                Function1 function1 = ordersListItem.itemClickListener;
                if (function1 != null) {
                    function1.invoke(ordersListItem.orderNumber);
                }
                ordersListItem.setItemSelected(!ordersListItem.itemSelected);
                return;
            default:
                OrderDetailsReminderFragment.Companion companion = OrderDetailsReminderFragment.Companion;
                OrderDetailsReminderFragment orderDetailsReminderFragment = (OrderDetailsReminderFragment) this.target;
                ReminderViewModel viewModel = orderDetailsReminderFragment.getViewModel();
                viewModel.scheduleReminder(ReminderViewModel.defaultReminderTime().getTime(), "tomorrow_morning");
                return;
        }
    }
}
