package app.ui.lambdas

import android.content.Intent
import com.ecwid.android.ui.scanner.qr.QrCodeScannerActivity
import com.ecwid.android.whitelabelwelcome.AbstractWhiteLabelWelcomeActivity

/**
 * Launches the QR scanner for the white-label welcome screen; the result comes back
 * under [REQUEST_SCANNER].
 */
internal class WelcomeQrScanAction(
    private val activity: AbstractWhiteLabelWelcomeActivity,
) : () -> Unit {
    override fun invoke() {
        // The scanner's result reaches the activity's onActivityResult, which must match on
        // REQUEST_SCANNER to pick it up.
        activity.startActivityForResult(
            Intent(activity, QrCodeScannerActivity::class.java),
            REQUEST_SCANNER,
        )
    }

    /**
     * Must differ from the activity's other request codes, or their results would be confused.
     */
    companion object {
        /** Request code tagging the scanner result. */
        const val REQUEST_SCANNER = 101
    }
}
