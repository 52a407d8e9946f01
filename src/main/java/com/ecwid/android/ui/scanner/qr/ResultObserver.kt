package com.ecwid.android.ui.scanner.qr

import androidx.lifecycle.Observer
import app.barcode.Code

class ResultObserver(
    private val resultSetter: ResultSetter,
) : Observer<Code> {
    /**
     * Every emitted code is forwarded, so the newest scan always overwrites the activity result.
     */
    override fun onChanged(value: Code) {
        resultSetter.invoke(value)
    }
}
