package menu

import android.view.View
import com.ecwid.android.helpcenter.HelpCenterFragment

/** The locked online chat button of the help center: chat needs a plan upgrade, so the upgrade dialog opens. */
class OnlineChatLockClickListener(private val fragment: HelpCenterFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.closeScreen()
    }
}
