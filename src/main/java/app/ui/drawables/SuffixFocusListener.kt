package app.ui.drawables

import android.view.View
import com.ecwid.android.uikit.widgets.SuffixedEditText

/** Passes the inner field's focus changes on to the listener set on the suffixed field, and marks the field focused. */
class SuffixFocusListener(private val field: SuffixedEditText) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        field.isActivated = hasFocus
        field.focusChangeListener?.onFocusChange(field, hasFocus)
    }
}
