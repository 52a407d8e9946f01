/*
 * Receives an OAuth deep link, routes it through a DeepLinkRouter and listens for the result of
 * any auth flow it starts. An authorized link calls AuthManager.launchAuthFlow tagged
 * "ionos_auth_request", and onCreate filters AuthManager.authResults by that same tag, so the two
 * strings must match. Matching results go to onAuthHandlerResultReceived.
 */
package com.ecwid.android.ionoswelcome

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.auth2.ActionFlowCollector
import app.auth2.AuthManager
import app.auth2.AuthManager.AuthHandlerResult.AuthStatus
import app.auth2.FilteredFlowCollector
import com.ecwid.android.EcwidApplication
import com.ecwid.android.ui.WhiteLabelSplashActivity
import common.LayoutIds
import app.deeplink.OAuthDeepLink
import app.deeplink2.DeepLinkRouter
import kotlinx.coroutines.launch
import app.core2.LogoutIntentBuilder

class IonosAuthLinkHandlingActivity : WhiteLabelSplashActivity() {
    private val app = EcwidApplication.instance
    /**
     * A null provider becomes an empty string, but the token must be non-null or !! throws. A
     * denied link launches the logout splash, and a link matching no route clears the session.
     */
    private val linkHandler = DeepLinkRouter(
        routes = listOf(
            OAuthDeepLink(
                onAuthorized = { oauthToken: String?, provider: String? ->
                    AuthManager.launchAuthFlow(provider.orEmpty(), oauthToken!!, "ionos_auth_request")
                },

                onDenied = {
                    LogoutIntentBuilder().launchSplash(app)
                }
            )
        ),

        fallback = { app.clearSession() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.a_deep_link)

        // The bundle is null only on first creation, so a recreated activity does not route the
        // same link again.
        if (savedInstanceState == null) {
            linkHandler.handleIntent(intent)
        }

        lifecycle.coroutineScope.launch {
            // Collection runs while the activity is at least CREATED, so results still arrive
            // while it is stopped, and it is cancelled on destroy.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                AuthManager.authResults.collect(
                    FilteredFlowCollector(ActionFlowCollector(::onAuthHandlerResultReceived), "ionos_auth_request")
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later getIntent() reads then return the newest link.
        setIntent(intent)
        linkHandler.handleIntent(intent)
    }

    /**
     * Statuses other than these three are ignored.
     */
    private fun onAuthHandlerResultReceived(status: AuthStatus) {
        app.apply {
            if (status == AuthStatus.AuthRejected) {
                initBilling()
            } else if (status == AuthStatus.AuthAccepted) {
                onActivityResumed2(null)
            } else if (status is AuthStatus.Error) {
                finish()
            }
        }
    }

}
