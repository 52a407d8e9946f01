/*
 * Base activity for white-label deep links: each incoming intent goes to a router whose routes are
 * a Branch handler plus order, product and screen links, with a no-op fallback. A Branch link
 * creates a BranchLinkHandler that reports back through ActivityCallbacks. The callbacks show
 * errors, launch the account-switch dialog, restart from the splash screen or pass a resolved link
 * to the application. The handler is kept in presenter, so onStart can resume observing auth
 * results and onStop can cancel its coroutine scope. Dependencies are resolved lazily from the
 * activity's Koin scope.
 */
package com.ecwid.android.whitelabelwelcome

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import app.dashboard5.AuthViewModel
import branch.BranchCodeError
import app.branch2.BranchLinkHandler
import callbacks.AccountSwitchResultCallback
import app.ui.lambdas.DeepLinkIntentHandlerA as CommonDeepLinkCallback
import app.ui.lambdas.NoOpAction
import app.ui.lambdas.DeepLinkIntentHandlerB as OrderDeepLinkCallback
import app.ui.lambdas.DeepLinkIntentHandlerC as SelectDeepLinkCallback
import com.ecwid.android.EcwidApplication
import com.ecwid.android.common.StoreInfo
import com.ecwid.android.intercommunication.AbstractApplication
import com.ecwid.android.multiaccount.AccountSwitchingDialogActivity
import com.ecwid.android.thirdparty.branch.BranchDeeplink
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import app.di10.AppEcwidModule
import core.LayoutIds
import app.deeplink2.DeepLinkDestination
import app.deeplink2.DeepLinkHandler
import app.deeplink2.DeepLinkRouter
import app.deeplink2.DeepLinkTarget
import di.KoinScopeResolver
import qm.BranchErrorTypeMapper
import app.deeplink.OrderDeepLink
import app.deeplink.ProductDeepLink
import app.deeplink.ScreenDeepLink
import kotlinx.coroutines.cancel
import logging.LoggerFactory
import app.core2.LogoutIntentBuilder
import app.integration.StateTarget
import app.account2.StoreStateHolder
import app.ui.window.UiMessages
import kotlin.LazyThreadSafetyMode

abstract class AbstractWhiteLabelDeepLinkActivity : BaseActivity() {

    /**
     * This must stay lazy: deepLinkListener is declared further down, and property initializers
     * run in declaration order, so an eager router would read it while it is still null.
     */
    private val router = lazy {
        DeepLinkRouter(
            routes = listOf(
                this.deepLinkListener,

                OrderDeepLink(
                    activity = this,
                    authViewModel = this@AbstractWhiteLabelDeepLinkActivity.config.value,
                    orderIntentHandler = CommonDeepLinkCallback(this)
                ),

                ProductDeepLink(
                    activity = this,
                    authViewModel = this@AbstractWhiteLabelDeepLinkActivity.config.value,
                    productEntityUpdater = OrderDeepLinkCallback(this)
                ),

                ScreenDeepLink(
                    activity = this,
                    authViewModel = this@AbstractWhiteLabelDeepLinkActivity.config.value,
                    intentHandler = SelectDeepLinkCallback(this)
                )
            ),
            fallback = NoOpAction()
        )
    }

    private val callbacks = lazy { ActivityCallbacks() }

    /**
     * The three non-Branch routes share this one AuthViewModel instance, resolved on first access.
     */
    private val config = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinScopeResolver.resolve(this).get<AuthViewModel>(AuthViewModel::class, null, null)
    }

    private val logger = lazy { LoggerFactory.getLogger("WhiteLabelDeepLink") }

    private val settings = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinScopeResolver.resolve(this).get<StateTarget>(StateTarget::class, null, null)
    }

    /**
     * This is null until a Branch link is handled, so onStart and onStop do nothing before that.
     */
    internal var presenter: BranchLinkHandler? = null

    /**
     * This is a property initializer, so the launcher is registered during construction, before
     * the activity starts, as the result API requires.
     */
    private val accountSwitchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AccountSwitchResultCallback(this)
    )

    private fun handleDeepLinkIntent(intent: Intent) {
        logger.value.debug("handleDeepLinkIntent(); intent.data = " + intent.data + ")")
        router.value.handleIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.a_deep_link)
        // Skipped when the activity is recreated from saved state, so the same link is not handled
        // twice.
        if (savedInstanceState == null) {
            handleDeepLinkIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see the newest link.
        setIntent(intent)
        handleDeepLinkIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        presenter?.observeAuthResult()
    }

    override fun onStop() {
        // Cancels the handler's coroutine scope and clears it, so work started while visible stops
        // once the activity is hidden.
        presenter?.let { handler ->
            handler.scope?.cancel()
            handler.scope = null
        }

        super.onStop()
    }

    /**
     * Accepts only BRANCH targets. Each such link starts a session on a new handler, which then
     * replaces any earlier presenter.
     */
    private val deepLinkListener = object : DeepLinkHandler() {
        override val types: List<DeepLinkTarget> = listOf(DeepLinkDestination.BRANCH)

        override fun handle(deepLinkType: DeepLinkTarget, deeplink: Uri) {
            super.handle(deepLinkType, deeplink)

            val handler = BranchLinkHandler(
                callbacks.value,
                settings.value
            )
            handler.initSession(this@AbstractWhiteLabelDeepLinkActivity)
            presenter = handler
        }
    }

    inner class ActivityCallbacks : BranchLinkHandler.BranchHandlerView {

        /**
         * A null error is ignored and no message is shown.
         */
        override fun showError(error: BranchCodeError?) {
            error?.let {
                val messageRes = BranchErrorTypeMapper.toMessageRes(it)
                UiMessages.showMessage(messageRes)
            }
        }

        /**
         * Always returns true right after launching the account-switch activity with the store
         * info and auth code; the outcome arrives through accountSwitchLauncher's callback.
         */
        override fun isValidCodeFor(
            authCode: String,
            storeInfo: StoreInfo
        ): Boolean {
            val intent = Intent(this@AbstractWhiteLabelDeepLinkActivity, AccountSwitchingDialogActivity::class.java).apply {
                putExtra("EXTRA_STORE_INFO", storeInfo)
                putExtra("EXTRA_AUTH_CODE", authCode)
            }
            accountSwitchLauncher.launch(intent)
            return true
        }

        override fun retryFetch() {
            appLazy.value.initNetwork()
        }

        override fun onUnauthorized() {
            appLazy.value.initBilling()
        }

        override fun showHome() {
            LogoutIntentBuilder().launchSplash(this@AbstractWhiteLabelDeepLinkActivity)
        }

        override fun openDeeplink(deeplink: BranchDeeplink?) {
            appLazy.value.handleBranchDeeplink(this@AbstractWhiteLabelDeepLinkActivity, deeplink)
        }

        override fun showLoading() {}

        /**
         * The application is cast on first use, and the cast throws if it is not an
         * AbstractApplication.
         */
        private val appLazy = lazy { AppEcwidModule.INSTANCE.getApplication() as AbstractApplication }
    }

    companion object {
        @JvmStatic
        fun launchIfAuthorized(base: AbstractWhiteLabelDeepLinkActivity, intent: Intent) {
            if (StoreStateHolder.storeNameHolder.hasStoreName()) {
                base.startActivity(intent)
                base.finish()
            } else {
                EcwidApplication.instance.clearSession()
            }
        }
    }
}
