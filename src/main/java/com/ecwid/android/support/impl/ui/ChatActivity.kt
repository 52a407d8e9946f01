/*
 * Extends the Zendesk messaging screen to tie chat state observation and support-state bookkeeping
 * to its lifecycle. On create it registers the session's chat state observer under a fresh
 * observation scope. On start and on destroy it resets the new-message count, and on pause it
 * turns a pending new message into an active chat. The support model is fetched from Koin on first
 * use.
 */
package com.ecwid.android.support.impl.ui

import android.os.Bundle
import android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import androidx.core.content.ContextCompat
import chatstate.SupportChatState
import app.feedback.data.SatisfactionTracker
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import org.koin.android.ext.android.get
import app.resources.ColorResources
import chat.support.SessionManager
import chat.support.SupportModel
import keyboard.KeyboardUtils
import app.ui.window.addSystemUiFlags
import zendesk.chat.Chat
import zendesk.chat.ObservationScope
import zendesk.classic.messaging.MessagingActivity

/**
 * Zendesk Messaging chat activity.
 */
internal class ChatActivity : MessagingActivity() {

    private val chatManager: SupportModel by lazy(SYNCHRONIZED) { get<SupportModel>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // No observer is registered when there is no session client or no chat provider; the debug
        // log still runs whenever a client exists.
        SessionManager.client?.let { sessionManager ->
            Chat.INSTANCE.providers()?.chatProvider()?.let { chatProvider ->
                val scope = ObservationScope()
                chatProvider.observeChatState(scope, sessionManager.chatStateObserver)
                sessionManager.observationScope = scope
            }
            sessionManager.logger.debug("onChatStarted()", null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        chatManager.resetNewMessageCount()
    }

    override fun onPause() {
        // Only NEW_MESSAGE is moved to ACTIVE_CHAT, with satisfaction tracking turned on; other
        // states are left as they are.
        if (chatManager.getSupportChatState() == SupportChatState.NEW_MESSAGE) {
            chatManager.setSupportChatState(SupportChatState.ACTIVE_CHAT)
            SatisfactionTracker.setEnabled(true)
        }
        KeyboardUtils.hideKeyboard(this)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        window?.statusBarColor = ContextCompat.getColor(this, ColorResources.u2_accent_label)
        // Clearing the light status bar flag gives light status icons over the accent color, while
        // the navigation bar gets the light style.
        window?.decorView?.let { view ->
            view.systemUiVisibility = view.systemUiVisibility and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        window.addSystemUiFlags(SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        chatManager.resetNewMessageCount()
    }
}
