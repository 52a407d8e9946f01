/*
 * Holds the chat flow's fragments and starts a chat session each time it starts. It offers its
 * fragment router under "chat_flow_router" only between fragment resume and pause.
 */
package com.ecwid.android.ui.supportchat

import android.os.Bundle
import com.ecwid.android.navigation.FragmentRouter
import com.ecwid.android.navigation.RouterRegistry
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import com.ionos.ecommerce.R

class ChatFlowActivity : BaseActivity() {

    private val chatSession = ChatSession()

    private val router = FragmentRouter(this, R.id.container)

    override fun onBackPressed() {
        // Default back handling runs only when handleBackPress returns false.
        if (!handleBackPress()) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_fragment_holder)
    }

    override fun onStart() {
        super.onStart()
        chatSession.start()
    }

    override fun onPause() {
        // Removed before the base pause runs, so the key is cleared as soon as the screen starts
        // to leave the foreground.
        RouterRegistry.removeRouter("chat_flow_router")
        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        RouterRegistry.setRouter("chat_flow_router", router)
    }
}
