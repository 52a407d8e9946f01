/*
 * Opens the support chat screen and closes itself without showing any UI of its own. It relaunches
 * the main activity with dashboard arguments for the support chat, marks the chat state as active
 * and enables satisfaction tracking, then finishes.
 */
package com.ecwid.android.ui.supportchat

import android.content.Intent
import android.os.Bundle
import chat.support.SupportModel
import chatstate.SupportChatState
import com.ecwid.android.mainscreen.EcwidActivity
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import app.dashboard5.AuthViewModel
import app.dashboard5.DashboardScreen
import di.KoinScopeResolver.resolveScope
import app.feedback.data.SatisfactionTracker

class ChatNotificationActivity : BaseActivity() {

    /**
     * Both dependencies are resolved lazily from this activity's scope on first use, which happens
     * in onCreate.
     */
    private val supportChatLauncher: AuthViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        resolveScope(this).get(AuthViewModel::class, null, null)
    }
    private val chatStateManager: SupportModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        resolveScope(this).get(SupportModel::class, null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // NEW_TASK is required when starting an activity from the application context. CLEAR_TOP
        // removes any activities above an existing main activity instance.
        startActivity(
            Intent(applicationContext, EcwidActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("extra_reset_to_dashboard", false)
                .putExtras(
                    supportChatLauncher.createArguments(DashboardScreen.SUPPORT_CHAT)
                )
        )
        chatStateManager.setSupportChatState(SupportChatState.ACTIVE_CHAT)
        SatisfactionTracker.setEnabled(true)
        // Finished right after the main activity is started, so this activity does not stay in the
        // back stack.
        finish()
    }

}
