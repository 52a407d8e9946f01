/*
 * Passes each text change to the title view's listener, if one is set.
 */
package com.ecwid.android.general.base.views

class OneLineTitleTextChangedLambda(private val oneLineTitleEditView: OneLineTitleEditView) : (String) -> Unit {

    override fun invoke(text: String) {
        oneLineTitleEditView.onTextChangedListener?.invoke(text)
    }
}
