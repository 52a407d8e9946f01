/*
 * On click, checks that the state's reminder date is at least the minimum lead time ahead of now.
 * If it is not, it shows a time error and stops. Otherwise it schedules the reminder, with an
 * analytics source that names the remaining time in hours.
 */
package app.reminder;

import android.view.View;

import com.ecwid.android.ui.order.reminder.ui.OrderDetailsReminderFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.concurrent.TimeUnit;


import app.time.Clock;

public final class HoursReminderClickListener
implements View.OnClickListener {
    public final OrderDetailsReminderFragment fragment;

    public HoursReminderClickListener(OrderDetailsReminderFragment orderDetailsReminderFragment) {
        this.fragment = orderDetailsReminderFragment;
    }

    @Override
    public final void onClick(View view) {
        Number label;
        OrderDetailsReminderFragment.Companion companion = OrderDetailsReminderFragment.Companion;
        ReminderViewModel viewModel = this.fragment.getViewModel();
        viewModel.clock.getClass();
        Date now = Clock.now();
        Date reminderDate = viewModel.getState().reminderDate;
        long reminderMs = reminderDate.getTime();
        long nowMs = now.getTime();
        // minLeadTime is 240000 ms. A date 3 minutes ahead gives 180000, which is below it, so the
        // error path runs and nothing is scheduled.
        if (reminderMs - nowMs < ReminderViewModel.minLeadTime) {
            viewModel.updateState(ShowTimeErrorLambda.INSTANCE);
            return;
        }
        // now was read once, so the check and the label measure from the same instant.
        long remainingMs = reminderDate.getTime() - now.getTime();
        TimeUnit milliseconds = TimeUnit.MILLISECONDS;
        // Converting to whole seconds truncates before the division. For example, 5400000 ms gives
        // 5400 s, which is 1.5 hours and the label 1.5_hours. Exactly two hours prints as 2.0.
        double hours = (double)TimeUnit.SECONDS.convert(remainingMs, milliseconds) / 3600;
        if (hours >= 1.0) {
            label = hours;
        } else {
            // Under an hour the minutes are written as hundredths, e.g. 30 minutes as 0.3
            long minutes = TimeUnit.MINUTES.convert(remainingMs, milliseconds);
            // Only reached for 4 to 59 minutes. new BigDecimal of the double carries binary noise,
            // and setScale removes it: 45 gives 0.45, and 50 gives 0.5.
            int scale = (int)(minutes % 10) == 0 ? 1 : 2;
            label = new BigDecimal((double)minutes / 100).setScale(scale, RoundingMode.HALF_UP);
        }
        String source = label + "_hours";
        viewModel.scheduleReminder(reminderDate.getTime(), source);
    }
}
