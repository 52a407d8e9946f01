package app.ui.drawables

import android.view.View
import com.ecwid.android.uikit.widgets.SilentSwitchCompat

/** Hands a tap on the switch to the caller's listener, if any, with the switch as the clicked view. */
class WrappedClickListener(
    private val listener: View.OnClickListener?,
    private val switch: SilentSwitchCompat,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener?.onClick(switch)
    }
}
