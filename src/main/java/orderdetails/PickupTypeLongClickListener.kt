package orderdetails

import android.view.View
import app.core2.ClipboardUtils
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment

/** Long press on the pickup type row: copies the value it shows. */
class PickupTypeLongClickListener(private val fragment: OrderDetailsFragment) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val value = (view as OneLineView).value
        ClipboardUtils.copyToClipboard(value, value)
        fragment.showCopiedToast()
        return true
    }
}
