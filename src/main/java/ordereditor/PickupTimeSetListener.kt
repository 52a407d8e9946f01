package ordereditor

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.timezone.TimeZoneHolder
import com.ecwid.android.features.order.editor.view.OrderEditorFragment
import order.editor.CheckoutEvent
import java.util.Calendar

/** The pickup time that the order editor's time picker returns, handed to the editor's store (which keeps the pickup's day). */
class PickupTimeSetListener(private val placeholder: OrderEditorFragment.Placeholder) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val calendar = Calendar.getInstance(TimeZoneHolder.Holder.INSTANCE.timeZoneProvider.getTimeZone())
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        placeholder.`this$0`.actionDispatcher.onAction(CheckoutEvent.PickupTimeSelected(calendar.time))
    }
}
