package app.cartactions

import android.view.View
import app.transition2.ViewUtils
import com.ecwid.android.prilera.details.view.RalreLioInfoView

/** Long press on the cart's customerPhone field: flashes it as selected and runs the view's customerPhoneLongClick listener. */
class CustomerPhoneLongClickListener(private val view: RalreLioInfoView) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        ViewUtils.flashSelected(view.customerPhone, { view.customerPhoneLongClick?.onLongClick() }, view.selectItemDelay)
        return true
    }
}
