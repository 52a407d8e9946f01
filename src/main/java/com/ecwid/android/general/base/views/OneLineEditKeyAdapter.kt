package com.ecwid.android.general.base.views

import android.view.KeyEvent

class OneLineEditKeyAdapter(private val oneLineEditView: OneLineEditView) : (Int, KeyEvent) -> Boolean {

    // The action counts as handled when the consuming listener handles it or a plain listener is set.
    override fun invoke(actionId: Int, event: KeyEvent): Boolean {
        // The plain listener always runs first, and its result is ignored.
        oneLineEditView.onEditorActionListener?.invoke(actionId, event)
        // A missing consuming listener counts as false.
        return oneLineEditView.onConsumableEditorActionListener?.invoke(actionId, event) ?: false || oneLineEditView.onEditorActionListener != null
    }
}
