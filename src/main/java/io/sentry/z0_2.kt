package io.sentry

import app.reminder.OrderDetailsReminderState
import app.reminder.ReminderDateFlagUpdater
import com.ecwid.android.ui.dashboard.storestatistics.datepicker.DatePickerDialogFragment
import com.ecwid.android.ui.order.reminder.ui.OrderDetailsReminderFragment
import java.util.Calendar

/**
 * The reminder screen's date picker result: the picked day replaces the day of the chosen reminder, its time of day
 * stays, and a date before the earliest allowed one is kept with the error flag set.
 */
class z0_2(private val fragment: OrderDetailsReminderFragment) : DatePickerDialogFragment.DateSetListener {

    override fun onDateSet(year: Int, month: Int, dayOfMonth: Int) {
        val viewModel = fragment.viewModel
        val date = Calendar.getInstance().apply {
            time = (viewModel.state as OrderDetailsReminderState).reminderDate
            set(year, month, dayOfMonth)
        }.time
        viewModel.updateState(ReminderDateFlagUpdater(date, viewModel.isBeforeMinimum(date)))
    }
}
