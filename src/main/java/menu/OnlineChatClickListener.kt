package menu

import android.content.Intent
import android.view.View
import com.ecwid.android.helpcenter.HelpCenterFragment
import com.ecwid.android.support.impl.ui.ChatFlowActivity
import strings.R

/** The help center's online chat button: reports the chat section and opens the support chat. */
class OnlineChatClickListener(private val fragment: HelpCenterFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.presenter.helpAnalytics.trackSection(R.string.help_center_section_chat)
        fragment.startActivity(Intent(fragment.requireContext(), ChatFlowActivity::class.java))
    }
}
