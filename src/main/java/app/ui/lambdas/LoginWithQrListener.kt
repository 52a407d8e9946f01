package app.ui.lambdas

import android.view.View
import com.ecwid.android.whitelabelwelcome.AbstractWhiteLabelWelcomeActivity

/** The welcome screen's "log in with QR code" button: opens the QR scanner when the device is online. */
class LoginWithQrListener(private val activity: AbstractWhiteLabelWelcomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.runIfOnline(WelcomeQrScanAction(activity))
    }
}
