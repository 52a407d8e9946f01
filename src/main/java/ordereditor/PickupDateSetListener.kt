package ordereditor

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.timezone.TimeZoneHolder
import com.ecwid.android.features.order.editor.view.OrderEditorFragment
import order.editor.CheckoutEvent
import java.util.Calendar

/** The pickup date that the order editor's date picker returns, handed to the editor's store (which keeps the pickup's time of day). */
class PickupDateSetListener(private val placeholder: OrderEditorFragment.Placeholder) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance(TimeZoneHolder.Holder.INSTANCE.timeZoneProvider.getTimeZone())
        calendar.set(year, month, dayOfMonth)
        placeholder.`this$0`.actionDispatcher.onAction(CheckoutEvent.PickupDateSelected(calendar.time))
    }
}
