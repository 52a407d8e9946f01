package app.ui.drawables

import android.view.View
import app.search.EditTextHelper
import com.ecwid.android.uikit.widgets.SuffixedEditText

/** A tap anywhere on the suffixed field focuses its text field and shows the keyboard. */
class SuffixClickListener(private val field: SuffixedEditText) : View.OnClickListener {
    override fun onClick(v: View?) {
        EditTextHelper.requestFocusAndShow(field.editText)
    }
}
