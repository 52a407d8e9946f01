package dorveno

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.ecwid.android.support.impl.ui.PreChatFragment

/** The support pre-chat screen, shown before a chat starts. */
class ChatModalScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = PreChatFragment()
}
