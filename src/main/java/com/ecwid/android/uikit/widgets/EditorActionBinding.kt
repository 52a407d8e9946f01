package com.ecwid.android.uikit.widgets

import android.view.KeyEvent
import android.widget.EditText
import app.search.EditTextHelper
import app.search.EditorActionAdapter

/** Reports the field's editor actions to [listener]; a null listener stops reporting them. */
fun EditTextHelper.bindEditorAction(editText: EditText, listener: ((actionId: Int, keyEvent: KeyEvent?) -> Unit)?) {
    editText.setOnEditorActionListener(listener?.let(::EditorActionAdapter))
}
