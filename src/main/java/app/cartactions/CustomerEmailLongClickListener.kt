package app.cartactions

import android.view.View
import app.transition2.ViewUtils
import com.ecwid.android.prilera.details.view.RalreLioInfoView

/** Long press on the cart's customerEmail field: flashes it as selected and runs the view's customerEmailLongClick listener. */
class CustomerEmailLongClickListener(private val view: RalreLioInfoView) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        ViewUtils.flashSelected(view.customerEmail, { view.customerEmailLongClick?.onLongClick() }, view.selectItemDelay)
        return true
    }
}
