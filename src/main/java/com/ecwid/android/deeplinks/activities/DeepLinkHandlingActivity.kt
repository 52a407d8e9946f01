/*
 * Routes each incoming launch or new intent through a router that holds a fixed list of deep-link
 * handlers, with an error reporter as its fallback. onCreate applies the theme before calling
 * super and sets the layout. It then collects authentication results from a shared flow for as
 * long as the lifecycle is at least CREATED, and routes the launch intent only on a fresh start.
 * Each auth result becomes navigation, logout, billing setup or an error dialog, and is then
 * logged as a login success or failure. openIntent starts the target intent and finishes this
 * activity only when a store name is held; otherwise it clears the session.
 */
package com.ecwid.android.deeplinks.activities

import app.account2.StoreStateHolder
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.categories.CallbackActionLambda
import app.categories.CategoryActionLambda
import com.ecwid.android.EcwidApplication
import app.auth2.ActionFlowCollector
import app.auth2.AuthManager
import app.auth2.AuthManager.AuthHandlerResult.AuthStatus as Status
import app.auth2.FilteredFlowCollector
import app.navigation.ControlPanelLauncher
import app.dashboard5.AuthViewModel
import app.deeplink.AppLaunchDeepLink
import app.deeplink.BlogDeepLink
import app.deeplink.BranchDeepLink
import app.deeplink.ControlPanelDeepLink
import app.deeplink.CustomerOrdersDeepLink
import app.deeplink.MapsRouteDeepLink
import app.deeplink.OAuthDeepLink
import app.deeplink.OrderAddNoteDeepLink
import app.deeplink.OrderDeepLink
import app.deeplink.OrderTrackingNumberDeepLink
import app.deeplink.ProductDeepLink
import app.deeplink.ScreenDeepLink
import app.deeplink.SignUpDeepLink
import app.deeplink.StoreSettingsDeepLink
import app.deeplink.auth.FallbackAction
import app.deeplink.auth.IntentLauncher
import app.deeplink.auth.DeepLinkDialogClickListener
import app.deeplink.auth.ErrorReporter
import deeplinkactions.OAuthAuthorizedHandler
import deeplinkactions.OAuthDeniedHandler
import app.deeplink.auth.OnIntent
import app.deeplink.auth.SignUpFallbackAction
import app.deeplink2.DeepLinkHandler
import app.deeplink2.DeepLinkRouter
import di.LayoutIds
import app.di10.OnboardingAnalytics
import app.search.AlertDialogFactory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.LoggerFactory
import org.koin.android.ext.android.inject
import app.profile3.ProfileEntityUpdater
import app.resources.StyleIds
import strings.StringResources

/**
 * Open so that subclasses can override applyTheme; onNewIntent is final, so every new intent is
 * routed the same way.
 */
open class DeepLinkHandlingActivity : AuthHandlerActivity() {
    val ecwidApplication = EcwidApplication.instance
    private val logger by lazy { LoggerFactory.create("DeepLinkHandling") }
    val authViewModel: AuthViewModel by inject()

    /**
     * Built lazily, so the router and all its handlers are first created inside handleIntent,
     * which runs only once onCreate is underway and the activity can be passed as a context; the
     * injected authViewModel is also resolved at that point.
     */
    private val router by lazy {
        DeepLinkRouter(
            listOf<DeepLinkHandler>(
                AppLaunchDeepLink(ecwidApplication),
                BranchDeepLink(),
                SignUpDeepLink(
                    StoreStateHolder,
                    this,
                    ecwidApplication,
                    SignUpFallbackAction(activity = this),
                ),
                ScreenDeepLink(
                    activity = this,
                    authViewModel = authViewModel,
                    intentHandler = OnIntent(activity = this),
                ),
                OrderDeepLink(
                    activity = this,
                    authViewModel = authViewModel,
                    orderIntentHandler = OnIntent(this),
                ),
                OrderAddNoteDeepLink(
                    activity = this,
                    authViewModel = authViewModel,
                    orderIntentHandler = OnIntent(this),
                ),
                OrderTrackingNumberDeepLink(
                    activity = this,
                    authViewModel = authViewModel,
                    orderIntentHandler = OnIntent(activity = this),
                ),
                CustomerOrdersDeepLink(
                    this,
                    authViewModel,
                    IntentLauncher(activity = this)
                ),
                ProductDeepLink(
                    activity = this,
                    authViewModel = authViewModel,
                    productEntityUpdater = ProfileEntityUpdater(this, 1)
                ),
                BlogDeepLink(
                    this,
                    authViewModel,
                    CategoryActionLambda(this, 2)
                ),
                StoreSettingsDeepLink(
                    this,
                    authViewModel,
                    CallbackActionLambda(this, 2)
                ),
                ControlPanelDeepLink(
                    this,
                    authViewModel,
                    ControlPanelLauncher(this),
                    FallbackAction(activity = this)
                ),
                MapsRouteDeepLink(
                    ecwidApplication,
                    this
                ),
                OAuthDeepLink(
                    onAuthorized = OAuthAuthorizedHandler(activity = this),
                    onDenied = OAuthDeniedHandler(activity = this)
                )
            ),
            fallback = ErrorReporter(activity = this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme must take effect before super.onCreate and setContentView build any views, so
        // the theme is applied first; subclasses can substitute their own style by overriding
        // applyTheme.
        applyTheme()
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.a_deep_link)
        // The collection is tied to the activity's lifecycle scope and cancelled when the activity
        // is destroyed. The shared flow is wrapped first in an ActionFlowCollector and then in a
        // FilteredFlowCollector tagged "deeplink_handling" before results reach
        // onAuthHandlerResultReceived.
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                AuthManager.authResults.asSharedFlow()
                    .collect(
                        FilteredFlowCollector(
                            ActionFlowCollector(FlowCollector<Status> { onAuthHandlerResultReceived(it) }),
                            "deeplink_handling"
                        )
                    )
            }
        }
        // A saved state bundle exists only when the activity is recreated, for example after a
        // configuration change, so the launch intent is routed once and not again on recreation.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
    }

    open fun applyTheme() {
        setTheme(StyleIds.AppTheme_Splash)
    }

    @SuppressLint("MissingSuperCall")
    final override fun onNewIntent(newIntent: Intent) {
        // Replacing the stored intent makes later reads of intent return the newest one, not the
        // intent that first launched the activity.
        intent = newIntent
        handleIntent(newIntent)
    }

    private fun onAuthHandlerResultReceived(authHandlerResult: Status) {
        // errorCode stays null for every outcome except a non-402 Error, and that null later
        // decides whether a success or a failure is logged to analytics.
        val errorCode = when (authHandlerResult) {
            Status.AuthAccepted -> {
                navigateToHome()
                null
            }

            Status.AuthRejected -> {
                ecwidApplication.logout()
                null
            }

            is Status.Error -> {
                // A 402 code starts billing setup and is treated as having no error code, so it is
                // logged as a successful login.
                when (authHandlerResult.code) {
                    // HTTP 402 Payment Required
                    402 -> {
                        ecwidApplication.initBilling()
                        null
                    }

                    else -> {
                        val errorCode = authHandlerResult.code.toString()
                        // The dialog is skipped while the activity is finishing, but the error
                        // code is still returned and logged either way.
                        if (!isFinishing) {
                            AlertDialogFactory.create(context = this)
                                .setTitle(StringResources.sign_in_failed_error_title)
                                .setMessage(StringResources.sign_in_failed_error_description)
                                .setCancelable(false)
                                .setPositiveButton(
                                    StringResources.common_labels_ok_button,
                                    DeepLinkDialogClickListener(this)
                                )
                                .show()
                        }
                        errorCode
                    }
                }
            }

            else -> null
        }
        // Traced example: Error with code 500 gives errorCode "500" and logLoginError(EMAIL,
        // "500"). AuthAccepted first navigates home and then calls logLogin(EMAIL). AuthRejected
        // logs out and also reaches logLogin, because its branch yields null.
        if (errorCode == null) {
            loginAnalytics.value.logLogin(OnboardingAnalytics.LoginMethod.EMAIL)
        } else {
            loginAnalytics.value.logLoginError(OnboardingAnalytics.LoginMethod.EMAIL, errorCode)
        }
    }

    fun handleIntent(intent: Intent) {
        // The data URI is logged before routing; the first call here also triggers construction of
        // the lazy router.
        logger.debug("handleIntent(); intent.data = ${intent.data})")
        router.handleIntent(intent)
    }

    companion object {
        @JvmStatic
        fun openIntent(activity: DeepLinkHandlingActivity, intent: Intent) {
            // When no store name is held, the target intent is not started and this activity is
            // not finished; only the session is cleared.
            if (StoreStateHolder.storeNameHolder.hasStoreName()) {
                activity.startActivity(intent)
                activity.finish()
            } else {
                activity.ecwidApplication.clearSession()
            }
        }

        const val DEFAULT_CODE = 0
    }
}
