package resources

import android.content.Intent
import android.view.View
import com.ecwid.android.ui.WhiteLabelSplashActivity
import com.ecwid.android.ui.scanner.qr.QrCodeScannerActivity

/**
 * The white-label splash's login button: opens the QR code scanner, whose code comes back to the splash with
 * request code 101 and logs the store in. [kind] is the tag that the splash passes.
 */
class LoginButtonClickListener(private val activity: WhiteLabelSplashActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        @Suppress("DEPRECATION")
        activity.startActivityForResult(Intent(activity, QrCodeScannerActivity::class.java), 101)
    }
}
