package textinput

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Hands the text of [editText] on to [onTextChanged] each time it has changed, whether typed or set from code.
 */
class TextChangeWatcher(
    private val editText: EditText,
    private val onTextChanged: (String) -> Unit,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        onTextChanged(editText.text.toString())
    }
}
