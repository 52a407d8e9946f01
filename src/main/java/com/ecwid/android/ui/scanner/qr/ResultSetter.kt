/*
 * Sets a scanned code as the activity's result: the code's value goes into an intent extra under
 * "result_code" and the result is RESULT_OK.
 */
package com.ecwid.android.ui.scanner.qr

import android.app.Activity
import android.content.Intent
import app.barcode.Code
import bundles.BundleBuilder

class ResultSetter(
    private val activity: QrCodeScannerActivity,
) : (Code) -> Unit {
    override fun invoke(code: Code) {
        val bundle = BundleBuilder.build("result_code" to code.value)
        Intent()
            .putExtras(bundle)
            .also { activity.setResult(Activity.RESULT_OK, it) }
    }
}
