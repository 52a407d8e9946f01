package com.ecwid.android.auth.login

/**
 * The app's login session as the login screens see it: one instance, and the callback through which a screen
 * hears how a login that it started ended.
 */
class NavigationCallbacks private constructor() {

    interface AuthCallback {
        fun logoutAndFinish()

        /** [errorCode] is the server's HTTP status, 402 when the store must pay first. */
        fun onError(errorCode: Int)

        fun onCancel()
    }

    companion object {
        private val instance = NavigationCallbacks()

        @JvmStatic
        fun getInstance(): NavigationCallbacks = instance
    }
}
