package com.ecwid.android.ui.scanner.qr

import androidx.lifecycle.Observer
import app.barcode.Code

class ResultObserver(
    private val resultSetter: ResultSetter,
) : Observer<Any> {
    /**
     * Every emitted code is forwarded, so the newest scan always overwrites the activity result.
     */
    override fun onChanged(value: Any) {
        // The shared mediator carries untyped values; the scanner's are codes.
        resultSetter.invoke(value as Code)
    }
}
