package widgets

import android.text.Editable
import android.widget.EditText
import systembar.SimpleTextWatcher

/** Hands the edit text's new text to onTextChanged after each change. */
class EditTextWatcher(
    private val editText: EditText,
    private val onTextChanged: (String) -> Unit,
) : SimpleTextWatcher() {

    override fun afterTextChanged(editable: Editable?) {
        onTextChanged(editText.text?.toString().orEmpty())
    }
}
