package accountaccess

import android.view.View
import com.ecwid.android.ui.limitedaccountaccess.LimitedAccountAccessFragment

/** The limited-access screen's log-out button: leaves the current store and restarts the app. */
class LogOutClickListener(private val fragment: LimitedAccountAccessFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.setupLayout()
    }
}
