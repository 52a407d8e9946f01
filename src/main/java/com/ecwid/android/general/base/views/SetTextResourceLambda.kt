/*
 * Sets a TextView's text from the captured string resource id on each call.
 */
package com.ecwid.android.general.base.views

import android.widget.TextView

class SetTextResourceLambda(private val textRes: Int) : (TextView) -> Unit {

    override fun invoke(textView: TextView) {
        textView.setText(this.textRes)
    }
}
