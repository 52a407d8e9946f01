package listeners

import android.view.View
import androidx.fragment.app.Fragment
import app.api.AnalyticsTracker
import app.onboarding3.LoginFactory

/** The critical-update screen's "open anyway": goes on to the sign-in screen without updating. */
class OpenAnywayClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        AnalyticsTracker.rootNavigator().replaceRoot(LoginFactory(false, 6, false, false))
    }
}
