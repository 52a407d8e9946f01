/*
 * Hosts the support chat flow in a fragment container and chooses its first screen. Every start
 * moves a NEW_MESSAGE state to ACTIVE_CHAT with satisfaction tracking enabled. Only the first
 * start after a fresh create then navigates, either to the modal screen or to the chat screen.
 */
package com.ecwid.android.support.impl.ui

import android.os.Bundle
import chatstate.SupportChatState
import com.ecwid.android.ui.skeleton.activity.BaseNavigationActivity
import app.feedback.data.SatisfactionTracker
import app.modal2.NavigatorType
import dorveno.ChatFlowState
import dorveno.ChatModalScreen
import dorveno.ChatScreen
import app.resources.IdResources
import app.resources.LayoutResources

internal class ChatFlowActivity : BaseNavigationActivity() {
    override val containerId = IdResources.container
    private val chatFlowState = ChatFlowState()
    /**
     * Set true only when the activity is created without saved state, so a recreated activity does
     * not navigate a second time.
     */
    private var shouldNavigate = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.a_fragment_holder)
        shouldNavigate = savedInstanceState == null
    }

    override fun onStart() {
        super.onStart()

        with(chatFlowState) {
            if (supportModel.getSupportChatState() == SupportChatState.NEW_MESSAGE) {
                supportModel.setSupportChatState(SupportChatState.ACTIVE_CHAT)
                SatisfactionTracker.setEnabled(true)
            }
        }

        if (!shouldNavigate) return
        shouldNavigate = false

        // With no chat yet (NONE), ChatModalScreen opens through the modal navigator; any other
        // state goes straight to ChatScreen through the router, and then the tracker is reset.
        if (chatFlowState.supportModel.getSupportChatState() == SupportChatState.NONE) {
            chatFlowState.analyticsTracker.navigator(NavigatorType.MODAL).navigate(ChatModalScreen())
        } else {
            chatFlowState.analyticsTracker.router().navigateTo(ChatScreen())
            chatFlowState.analyticsTracker.reset()
        }
    }
}
