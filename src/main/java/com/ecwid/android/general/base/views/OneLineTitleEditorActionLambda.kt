/*
 * Forwards each editor action to the title view's onEditorActionListener; with no listener set,
 * the action is ignored.
 */
package com.ecwid.android.general.base.views

import android.view.KeyEvent

class OneLineTitleEditorActionLambda(private val oneLineTitleEditView: OneLineTitleEditView) : (Int, KeyEvent) -> Unit {

    override fun invoke(actionId: Int, event: KeyEvent) {
        oneLineTitleEditView.onEditorActionListener?.invoke(actionId, event)
    }
}
