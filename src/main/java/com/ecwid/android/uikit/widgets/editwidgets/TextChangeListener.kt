/*
 * Forwards the field's whole text to the callback, as a String, after every edit.
 */
package com.ecwid.android.uikit.widgets.editwidgets

import android.text.Editable
import systembar.SimpleTextWatcher

class TextChangeListener(private val valueChangeListener: ((String) -> Unit)) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable?) {
        valueChangeListener.invoke(s.toString())
    }
}
