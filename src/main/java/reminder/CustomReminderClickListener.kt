package reminder

import android.view.View
import app.reminder.ShowCustomDateDisplayed
import com.ecwid.android.ui.order.reminder.ui.OrderDetailsReminderFragment

/** The "custom" option of the reminder screen: shows the date and time pickers in place of the presets. */
class CustomReminderClickListener(private val fragment: OrderDetailsReminderFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.viewModel.updateState(ShowCustomDateDisplayed)
    }
}
