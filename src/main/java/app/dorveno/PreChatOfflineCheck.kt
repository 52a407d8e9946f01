/*
 * When the support chat is offline, this rewrites the pre-chat card so its title, description and
 * start button send the user to email instead of a live chat.
 */
package app.dorveno

import com.ecwid.android.support.impl.ui.PreChatFragment
import app.di10.AppResources
import res.StringResources

private suspend fun PreChatFragment.preChatOfflineCheck(session: PreChatViewModel) {
    if (!session.supportModel.isChatOnline()) {
        cardWidget!!.setTitle(StringResources.dorveno_offline_title)
        descriptionView!!.setText(
            AppResources.context.getString(StringResources.dorveno_offline_description) + "\u00a0\uD83D\uDC8C"
        )

        startChatButton!!.setText(StringResources.dorveno_offline_send_email_button)
        // This replaces any earlier click handler on the button and passes this fragment to the
        // new listener.
        startChatButton!!.setOnClickListener(OfflineEmailClickListener(this))
    }
}
