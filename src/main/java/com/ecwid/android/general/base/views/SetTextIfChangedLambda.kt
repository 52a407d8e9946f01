/*
 * Assigns the captured text to a TextView only when equals finds its current text different.
 */
package com.ecwid.android.general.base.views

import android.widget.TextView

class SetTextIfChangedLambda(private val text: CharSequence) : (TextView) -> Unit {

    override fun invoke(container: TextView) {
        if (container.getText() != this.text) {
            container.text = this.text
        }
    }
}
