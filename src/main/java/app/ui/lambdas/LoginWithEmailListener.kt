package app.ui.lambdas

import android.view.View
import com.ecwid.android.whitelabelwelcome.AbstractWhiteLabelWelcomeActivity

/** The welcome screen's "log in with email" button: opens the account page in a custom tab when the device is online. */
class LoginWithEmailListener(private val activity: AbstractWhiteLabelWelcomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.runIfOnline(WelcomeSignupAction(activity))
    }
}
