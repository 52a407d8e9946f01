package design

import android.view.View
import app.reminder.OrderDetailsReminderState
import app.reminder.OrderDetailsReminderTimePicker
import com.ecwid.android.ui.order.reminder.ui.OrderDetailsReminderFragment

/** The custom reminder's time row: opens the time picker on the chosen time. */
class CustomTimeClickListener(private val fragment: OrderDetailsReminderFragment, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        viewModel.postCommand(OrderDetailsReminderTimePicker((viewModel.state as OrderDetailsReminderState).reminderDate))
    }
}
