package widgetsupport

import android.view.KeyEvent
import android.widget.TextView
import com.ecwid.android.ui.onboarding.widgets.OnboardingEditText

/**
 * Hands the keyboard's action key to the field's editorActionListener; without one the keyboard handles it.
 */
class OnboardingEditorActionListener(private val editText: OnboardingEditText) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val listener = editText.editorActionListener ?: return false
        listener()
        return true
    }
}
