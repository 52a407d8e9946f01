/*
 * Forwards each text change to the view's onTextChangedListener as it stands at call time, doing
 * nothing while that listener is null.
 */
package app.domain

import com.ecwid.android.features.customers.editor.impl.CustomerContactInputView

internal class CustomerContactTextListener(private val view: CustomerContactInputView) : (String) -> Unit {
    override fun invoke(text: String) {
        view.onTextChangedListener?.invoke(text)
    }
}
