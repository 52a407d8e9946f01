/*
 * Runs the support chat screen on top of the chat SDK's messaging activity. It sets up the SDK
 * before the base class starts, styles the navigation bar on each start and clears the
 * unread-message count when it starts and when it is destroyed. On pause it turns a pending
 * new-message state into an active chat and hides the keyboard. Callers open it through
 * createIntent, which sets up the chat engine.
 */
package com.ecwid.android.ui.supportchat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ecwid.android.AppResources
import android.os.Build
import chat.support.SupportModel
import chatstate.SupportChatState
import com.ecwid.android.support.chat.sdk.ChatSdkBootstrap
import app.ui.window.addSystemUiFlags
import keyboard.KeyboardUtils
import org.koin.java.KoinJavaComponent
import com.ionos.ecommerce.R
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.chat.ChatMenuAction
import zendesk.classic.messaging.MessagingActivity

class ChatActivity : MessagingActivity() {

    /**
     * Resolved from Koin on first use, not at construction.
     */
    private val chatManager: SupportModel by lazy { KoinJavaComponent.get(SupportModel::class.java) }

    /**
     * From API 26 the light navigation bar flag is used; older versions instead get a fixed dark
     * bar colour.
     */
    private fun applyNavigationBarStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        } else {
            window.navigationBarColor =
                AppResources.context.getColor(R.color.color_bar_dark)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The chat SDK is initialized before MessagingActivity's own onCreate starts the chat
        // engines: a screen recreated in a new process has had no sign-in to set the SDK up.
        ChatSdkBootstrap.initialize()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        chatManager.resetNewMessageCount()
    }

    override fun onPause() {
        // Leaving the screen means the user has seen the chat, so a pending new-message state is
        // moved to an active chat before the base pause runs.
        if (chatManager.getSupportChatState() == SupportChatState.NEW_MESSAGE) {
            chatManager.setSupportChatState(SupportChatState.ACTIVE_CHAT)
        }
        KeyboardUtils.hideKeyboard(this)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // The setup runs again on each start, not only in onCreate.
        ChatSdkBootstrap.initialize()
        applyNavigationBarStyle()
        chatManager.resetNewMessageCount()
    }

    companion object {

        /**
         * The builder makes an intent for the base messaging activity, and setClass then points it
         * at this subclass so that the overrides here run. Users can end the chat from the menu,
         * and no pre-chat form is shown.
         */
        fun createIntent(context: Context): Intent {
            val configuration = ChatConfiguration.builder()
                .withChatMenuActions(ChatMenuAction.END_CHAT)
                .withPreChatFormEnabled(false)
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
