/*
 * A click handler that, on any click, gets the reminder fragment's view model and applies the
 * ShowCustomDateDisplayed state update to it.
 */
package app.reminder;

import android.view.View;

import com.ecwid.android.ui.order.reminder.ui.OrderDetailsReminderFragment;

public final class CancelClickListener implements View.OnClickListener {
    public final OrderDetailsReminderFragment fragment;

    public CancelClickListener(OrderDetailsReminderFragment orderDetailsReminderFragment) {
        this.fragment = orderDetailsReminderFragment;
    }

    @Override
    public final void onClick(View view) {
        OrderDetailsReminderFragment.Companion companion = OrderDetailsReminderFragment.Companion;
        OrderDetailsReminderFragment fragment = this.fragment;
        // The view model is fetched from the fragment on each click rather than being held by the
        // listener.
        ReminderViewModel viewModel = fragment.getViewModel();
        viewModel.updateState(ShowCustomDateDisplayed.INSTANCE);
    }
}
