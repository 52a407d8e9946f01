package app.ui.drawables

import android.widget.CompoundButton
import com.ecwid.android.uikit.widgets.SwitchWidget

/** Reports the user's checked changes to [listener]; those that SwitchWidget.setChecked makes are not reported. */
class ListenerCheckedListener(
    private val listener: CompoundButton.OnCheckedChangeListener,
    private val widget: SwitchWidget,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (widget.suppressListener) listener.onCheckedChanged(buttonView, isChecked)
    }
}
