package systembar

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher that does nothing until a subclass overrides the callbacks it needs. */
abstract class SimpleTextWatcher : TextWatcher {

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
