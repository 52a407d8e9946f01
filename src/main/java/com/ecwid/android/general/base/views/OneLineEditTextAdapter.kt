/*
 * Forwards each text change to the view's listener, then updates the clear button, treating
 * whitespace-only text as empty.
 */
package com.ecwid.android.general.base.views

class OneLineEditTextAdapter(private val oneLineEditView: OneLineEditView) : (String) -> Unit {

    override fun invoke(text: String) {
        oneLineEditView.onTextChangedListener?.invoke(text)
        oneLineEditView.updateClearButton(empty = text.isBlank())
    }
}
