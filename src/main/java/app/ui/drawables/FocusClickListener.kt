package app.ui.drawables

import android.view.View
import com.ecwid.android.uikit.widgets.OneLineWeightInputView

/** A tap on the weight row focuses its input and shows the keyboard. */
class FocusClickListener(private val view: OneLineWeightInputView) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.focusAndShowKeyboard()
    }
}
