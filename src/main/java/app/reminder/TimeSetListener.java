/*
 * Handles a time picked in a dialog. It keeps the date of the current reminder, replaces the hour
 * and minute, and zeroes seconds and milliseconds. It then stores the new time in the state
 * together with a flag saying whether it falls before the view model's minimum.
 */
package app.reminder;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.ecwid.android.ui.order.reminder.ui.OrderDetailsReminderFragment;

import java.util.Calendar;
import java.util.Date;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final OrderDetailsReminderFragment fragment;

    public TimeSetListener(OrderDetailsReminderFragment orderDetailsReminderFragment) {
        this.fragment = orderDetailsReminderFragment;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        OrderDetailsReminderFragment.Companion companion = OrderDetailsReminderFragment.Companion;
        ReminderViewModel viewModel = this.fragment.getViewModel();
        viewModel.getClass();
        Calendar calendar = Calendar.getInstance();
        Date reminderDate = viewModel.getState().reminderDate;
        calendar.setTime(reminderDate);
        // Fields 11 and 12 are HOUR_OF_DAY and MINUTE. The date is kept, so a reminder on the 5th
        // at 10:07 picked as 08:15 becomes 08:15 on the 5th, which may already be past.
        calendar.set(11, hourOfDay);
        calendar.set(12, minute);
        calendar.set(13, calendar.getMinimum(13));
        calendar.set(14, calendar.getMinimum(14));
        Date time = calendar.getTime();
        // The time is stored even when it is before the minimum. The flag is passed with it so the
        // state can show that case.
        boolean beforeMinimum = viewModel.isBeforeMinimum(time);
        viewModel.updateState(new ReminderDateFlagUpdater(time, beforeMinimum));
    }
}
