package app.ui.drawables

import android.view.View
import com.ecwid.android.uikit.widgets.OneLineWeightInputView

/** A tap on the overlay over a disabled weight input still reaches the row. */
class OverlayClickListener(private val view: OneLineWeightInputView) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.focusAndShowKeyboard()
    }
}
