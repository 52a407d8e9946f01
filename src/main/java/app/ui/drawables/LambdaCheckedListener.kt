package app.ui.drawables

import android.widget.CompoundButton
import com.ecwid.android.uikit.widgets.SwitchWidget

/** Reports the user's checked changes to [listener]; those that SwitchWidget.setChecked makes are not reported. */
class LambdaCheckedListener(
    private val listener: (isChecked: Boolean) -> Unit,
    private val widget: SwitchWidget,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (widget.suppressListener) listener(isChecked)
    }
}
