/*
 * Static EditText helpers. One requests focus and then posts a t_2 task. One wraps a Kotlin lambda
 * as an editor-action listener. One replaces text only when it differs.
 */
package app.search

import android.view.KeyEvent
import android.widget.EditText
import androidx.media3.ui.t_2

object EditTextHelper {
    const val FLAG_DEFAULT_ACTION = 528385
    const val FLAG_ALT_ACTION = 532481
    const val FLAG_EXTRA_ACTION = 540673

    @JvmStatic
    fun requestFocusAndShow(editText: EditText) {
        editText.requestFocus()
        // Posted, so t_2 runs on a later UI-thread pass, after the focus request.
        editText.post(t_2(editText, 1))
    }

    @JvmStatic
    fun setEditorActionListener(
        editText: EditText,
        listener: ((actionId: Int, keyEvent: KeyEvent?) -> Unit)?
    ) {
        // A null listener clears the one set before.
        editText.setOnEditorActionListener(listener?.let { EditorActionAdapter(it) })
    }

    @JvmStatic
    fun setTextIfChanged(editText: EditText, text: String) {
        // Equal text skips setText, so text watchers are not notified; for example, "abc" over
        // "abc" leaves the field untouched.
        if (text != editText.text.toString()) {
            editText.setText(text)
        }
    }
}
