package focus

import android.view.View

/**
 * Hands [view]'s focus changes on to [onFocusChanged], then to [next] when there is one.
 */
class FocusChangeHandler(
    private val onFocusChanged: (Boolean) -> Unit,
    private val view: View,
    private val next: View.OnFocusChangeListener?,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v === view) onFocusChanged(hasFocus)
        next?.onFocusChange(v, hasFocus)
    }
}
