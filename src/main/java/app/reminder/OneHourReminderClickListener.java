/*
 * On click, schedules a reminder one hour after the current clock time, with the analytics source
 * in_1_hour. Unlike the hours listener, it does not check the minimum lead time.
 */
package app.reminder;

import android.view.View;

import com.ecwid.android.ui.order.reminder.ui.OrderDetailsReminderFragment;

import java.util.Calendar;
import java.util.Date;

import app.time.Clock;

public final class OneHourReminderClickListener
implements View.OnClickListener {
    public final OrderDetailsReminderFragment fragment;

    public OneHourReminderClickListener(OrderDetailsReminderFragment orderDetailsReminderFragment) {
        this.fragment = orderDetailsReminderFragment;
    }

    @Override
    public final void onClick(View view) {
        OrderDetailsReminderFragment.Companion companion = OrderDetailsReminderFragment.Companion;
        ReminderViewModel viewModel = this.fragment.getViewModel();
        viewModel.clock.getClass();
        Date now = Clock.now();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        // Field 11 is Calendar.HOUR_OF_DAY. add rolls into the next day when needed, so 23:30
        // becomes 00:30 on the following date.
        calendar.add(11, 1);
        viewModel.scheduleReminder(calendar.getTime().getTime(), "in_1_hour");
    }
}
