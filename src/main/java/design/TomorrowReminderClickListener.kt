package design

import android.view.View
import app.reminder.ReminderViewModel
import com.ecwid.android.ui.order.reminder.ui.OrderDetailsReminderFragment

/** The "tomorrow" preset of the reminder screen: schedules the reminder for the default time tomorrow. */
class TomorrowReminderClickListener(private val fragment: OrderDetailsReminderFragment, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        fragment.viewModel.scheduleReminder(ReminderViewModel.defaultReminderTime().time, "tomorrow")
    }
}
