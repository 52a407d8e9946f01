package search

import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import app.search.EditTextHelper

/** Text typed in capitals throughout. */
const val capCharactersInputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS

/** Text with each word capitalised. */
const val capWordsInputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS

/** Text with each sentence capitalised. */
const val capSentencesInputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

/** Focuses the field and shows the keyboard. */
fun EditText.requestFocusAndShow() = EditTextHelper.requestFocusAndShow(this)

/** Reports the field's editor actions to [listener]. */
fun EditText.setEditorActionListener(listener: (actionId: Int, keyEvent: KeyEvent?) -> Unit) =
    EditTextHelper.setEditorActionListener(this, listener)

/** Calls [onFocusGain] when [editText] takes focus, and hands every focus change on to [next], if any. */
class FocusGainListener(
    private val onFocusGain: () -> Unit,
    private val editText: EditText,
    private val next: View.OnFocusChangeListener?,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) onFocusGain()
        next?.onFocusChange(editText, hasFocus)
    }
}
