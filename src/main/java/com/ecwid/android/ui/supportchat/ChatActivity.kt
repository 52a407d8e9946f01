package com.ecwid.android.ui.supportchat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ecwid.android.AppResources
import com.ecwid.android.core.util.AndroidVersion
import com.ecwid.android.core.util.ChatSdkHelper
import com.ecwid.android.data.chat.model.types.ChatSource
import com.ecwid.android.support.chat.sdk.ChatSdkBootstrap
import com.ecwid.android.ui.chat.manager.ChatManager
import com.ecwid.android.ui.common.system.KeyboardHelper
import com.ecwid.android.ui.common.system.WindowFlags
import com.ionos.ecommerce.R
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.chat.ChatMenuAction
import zendesk.messaging.MessagingActivity

class ChatActivity : MessagingActivity() {

    private fun applyNavigationBarStyle() {
        // Where the navigation bar cannot take light styling, a fixed bar color is set instead.
        if (AndroidVersion.supportsLightNavigationBar()) {
            WindowFlags.addSystemUiFlags(window, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        } else {
            window.navigationBarColor =
                AppResources.context.getColor(R.color.color_bar_dark)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The chat SDK is initialized only after MessagingActivity has finished its own onCreate.
        ChatSdkBootstrap.initialize()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Notifications are cleared here and in onStart, so none remain for messages already shown
        // in this screen.
        ChatManager.notifications.clear()
    }

    override fun onPause() {
        // This check runs before super.onPause, so an unread message is reported as coming from
        // the active chat when the screen leaves the foreground.
        if (ChatManager.chatState().isNewMessage) {
            ChatManager.notifyNewMessage(ChatSource.ACTIVE_CHAT)
        }
        KeyboardHelper.hideKeyboard(this)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        ChatSdkHelper.prepare(this)
        applyNavigationBarStyle()
        ChatManager.notifications.clear()
    }

    companion object {

        fun createIntent(context: Context): Intent {
            // The menu offers only ending the chat, and the pre-chat form is off, so the
            // conversation opens directly.
            val configuration = ChatConfiguration.builder()
                .withChatMenuActions(ChatMenuAction.END_CHAT)
                .withDorveNoFormEnabled(false)
                .build()
            return MessagingActivity.builder()
                .withEngines(ChatEngine.engine())
                .withToolbarTitleRes(R.string.application_name)
                .intent(
                    context,
                    configuration
                )
                .setClass(context, ChatActivity::class.java)
        }
    }

}
