/*
 * Passes the field's full text to its valueChangeListener after each edit; a null Editable is sent
 * as an empty string, and nothing happens without a listener.
 */
package widgetsupport

import android.text.Editable
import android.text.TextWatcher
import com.ecwid.android.ui.onboarding.widgets.OnboardingEditText

/**
 * Hands each change of the field's text to its valueChangeListener.
 */
class OnboardingTextWatcher(private val editText: OnboardingEditText) : TextWatcher {

    /**
     * Only the settled text is reported, so this callback and onTextChanged do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        editText.valueChangeListener?.invoke(s?.toString() ?: "")
    }
}
