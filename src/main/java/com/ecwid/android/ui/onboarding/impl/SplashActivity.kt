/*
 * Launches the shared onboarding splash flow and makes it open web-view screens in
 * WebViewActivity. createIntent fills in the launch extras, and onCreate adds a FragmentRouter
 * handler that takes only WebViewScreen. The two factory methods supply this app's SplashNavigator
 * and SplashPresenter.
 */
package com.ecwid.android.ui.onboarding.impl

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.ecwid.android.navigation.FragmentRouter
import com.ecwid.android.navigation.WebViewScreen
import com.ecwid.android.ui.common.webview.WebViewActivity
import com.ecwid.android.ui.onboarding.splash.OnboardingSplashActivity

/**
 * [OnboardingSplashActivity] implementation that opens [WebViewScreen]s in [WebViewActivity].
 */
class SplashActivity : OnboardingSplashActivity() {

    companion object {
        /**
         * openSignUp is not exposed here, so putExtras writes it as false and sign-up is never
         * requested at launch through this intent.
         */
        fun createIntent(
            context: Context,
            afterLogout: Boolean = false,
            addAccount: Boolean = false,
            showModal: Boolean = false
        ): Intent = Intent(context, SplashActivity::class.java).apply {
            OnboardingSplashActivity.putExtras(
                intent = this,
                afterLogout = afterLogout,
                addAccount = addAccount,
                showModal = showModal
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler is added on every onCreate, recreations included. Returning true claims the
        // screen, and false leaves any other screen to the other handlers.
        FragmentRouter.addScreenHandler { screen, activity ->
            when (screen) {
                is WebViewScreen -> {
                    // The activity passed to the handler, not this one, builds the intent and
                    // starts the web view.
                    WebViewActivity.start(
                        activity,
                        screen.getActivityIntent(activity)
                    )
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Called lazily by the base class the first time its navigator is accessed.
     */
    override fun createNavigator(): SplashNavigator = SplashNavigator()

    /**
     * Gets this activity as its view. The base class creates it in onCreate before super.onCreate
     * runs.
     */
    override fun createPresenter(): SplashPresenter = SplashPresenter(this)
}
