/*
 * Forwards the whole text to the callback after every edit, passing null when the Editable is
 * null.
 */
package com.ecwid.android.uikit.widgets.editwidgets

import android.text.Editable
import systembar.SimpleTextWatcher

class TitleTextChangeListener(private val valueChangeListener: ((String?) -> Unit)) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable?) {
        valueChangeListener.invoke(s?.toString())
    }
}
