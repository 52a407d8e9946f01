package com.ecwid.android.support.chat.sdk

/**
 * Sets up the support chat SDK before a chat screen or a sign-in uses it. The chat SDK of this build (the zendesk
 * stand-in in stubs/) is never available and needs no set-up, so this only records that set-up was asked for.
 */
object ChatSdkBootstrap {

    @Volatile
    var isStarted: Boolean = false
        private set

    /** On sign-in: the chat is set up for the signed-in store. */
    @JvmStatic
    fun start() {
        isStarted = true
    }

    /** When a chat screen opens: sets the chat up if sign-in has not. */
    @JvmStatic
    fun initialize() {
        if (!isStarted) start()
    }
}
