package app.search

import android.view.KeyEvent
import android.widget.TextView

/** Hands an editor action on to [listener] and reports it handled. */
class EditorActionAdapter(
    private val listener: (actionId: Int, keyEvent: KeyEvent?) -> Unit
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        listener(actionId, event)
        return true
    }
}
