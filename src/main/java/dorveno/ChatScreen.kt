/*
 * Starts ChatActivity when a Cicerone router navigates to this screen.
 */
package dorveno

import android.content.Context
import android.content.Intent
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.ecwid.android.support.impl.ui.ChatActivity

/** The support chat itself. */
class ChatScreen : ActivityScreen {
    /**
     * The intent carries no extras.
     */
    override fun createIntent(context: Context): Intent = Intent(context, ChatActivity::class.java)
}
