package design

import android.view.View
import app.reminder.OrderDetailsReminderDatePicker
import app.reminder.OrderDetailsReminderState
import com.ecwid.android.ui.order.reminder.ui.OrderDetailsReminderFragment

/** The custom reminder's date row: opens the date picker on the chosen date. */
class CustomDateClickListener(private val fragment: OrderDetailsReminderFragment, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        viewModel.postCommand(OrderDetailsReminderDatePicker((viewModel.state as OrderDetailsReminderState).reminderDate))
    }
}
