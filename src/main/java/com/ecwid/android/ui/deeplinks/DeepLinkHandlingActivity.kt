/*
 * Routes incoming deep-link intents to screens of the main activity. On a fresh start it registers
 * one callback per link kind with a DeepLinkNavigator, then hands the launching intent to it;
 * intents that arrive later through onNewIntent take the same path. Most callbacks build an
 * EcwidActivity intent and start it only when the stored token is valid, finishing this activity;
 * otherwise the session is cleared. OAuth codes start an auth flow instead, and auth errors or
 * cancellation fall back to the main screen.
 */
package com.ecwid.android.ui.deeplinks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.auth2.AuthManager
import com.ecwid.android.EcwidApplication
import com.ecwid.android.analytics.EventName
import com.ecwid.android.analytics.EventTracker
import com.ecwid.android.analytics.ParamKey
import com.ecwid.android.analytics.ParamValue
import com.ecwid.android.analytics.ScreenName
import com.ecwid.android.auth.login.NavigationCallbacks
import com.ecwid.android.data.api.auth.token.storage.TokenHolder
import com.ecwid.android.deeplink.navigation.DeepLinkNavigator
import com.ecwid.android.support.chat.sdk.ChatSdkBootstrap
import com.ecwid.android.ui.AuthHandlerActivity
import com.ecwid.android.ui.main.DeepLink
import com.ecwid.android.ui.main.EcwidActivity
import com.ecwid.android.utils.UriUtils
import com.ionos.ecommerce.R

open class DeepLinkHandlingActivity : AuthHandlerActivity(), NavigationCallbacks.AuthCallback {
    private val ecwidApp: EcwidApplication = EcwidApplication.instance

    private var navigator: DeepLinkNavigator = DeepLinkNavigator()

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and setContentView so it takes effect when
        // the window and layout are built; subclasses can override applyTheme to use another
        // style.
        applyTheme()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_deep_link)

        // Every handler is registered here, before handleIntent runs below, so the navigator has a
        // target for whatever link kind it recognises.
        navigator.onToday { openDeepLink(DeepLink.TODAY) }
        navigator.onOrder { openOrder(it) }

        navigator.onProduct {
            openProduct(it)
        }
        navigator.onBlog {
            openBlog(it)
        }
        navigator.onProductCreation { openDeepLink(DeepLink.PRODUCT_CREATION) }
        navigator.onCoupons { openDeepLink(DeepLink.COUPONS) }
        navigator.onStore { openDeepLink(DeepLink.STORE) }
        navigator.onCustomers { openDeepLink(DeepLink.CUSTOMERS) }
        navigator.onBilling { openDeepLink(DeepLink.BILLING) }
        navigator.onSupportChat { openDeepLink(DeepLink.SUPPORT_CHAT) }

        navigator.onLowStockProducts { openDeepLink(DeepLink.LOW_STOCK_PRODUCTS) }
        navigator.onPaidNotShippedOrders { openDeepLink(DeepLink.PAID_NOT_SHIPPED_ORDERS) }
        navigator.onNotPaidNotShippedOrders { openDeepLink(DeepLink.NOT_PAID_NOT_SHIPPED_ORDERS) }
        navigator.onAbandonedCarts { openDeepLink(DeepLink.ABANDONED_CARTS) }
        navigator.onForceSync { openDeepLink(DeepLink.FORCE_SYNC) }

        navigator.onStorefront { openDeepLink(DeepLink.STOREFRONT) }
        navigator.onSingleOrder { openDeepLink(DeepLink.SINGLE_ORDER) }
        navigator.onSingleProduct { openDeepLink(DeepLink.SINGLE_PRODUCT) }
        navigator.onStoreProfile { openDeepLink(DeepLink.STORE_PROFILE) }

        navigator.onScanner { openDeepLink(DeepLink.SCANNER) }

        navigator.onLink { openUri(it) }
        navigator.onOAuthCode { code: String, storeId: String? ->
            loginWithOAuth(
                code,
                storeId
            )
        }
        navigator.onAppRequest { ecwidApp.handleBranchDeeplink(null, null) }
        navigator.onDefault { launchMain() }

        navigator.onAuthRedirect { handleAuthRedirect() }

        // Only a fresh launch processes the intent; after recreation, such as a rotation, the
        // saved state is non-null and the same link is not dispatched again.
        if (savedInstanceState == null) {
            val intent = intent
            handleIntent(intent)
        }
    }

    public override fun onNewIntent(intent: Intent) {
        // The new intent is stored first so later getIntent calls return this link and not the one
        // that first started the activity.
        setIntent(intent)
        handleIntent(intent)
    }

    private fun openBlog(blogId: Long?) {
        // A null id falls back to the blog list page; otherwise that single blog is opened.
        val ecwidActivityIntent = blogId?.let { EcwidActivity.newBlogIntent(this, it) } ?:
                EcwidActivity.newDeepLinkIntent(this, DeepLink.BLOG)
        startIfLoggedIn(ecwidActivityIntent)
    }

    private fun startIfLoggedIn(intent: Intent) {
        // When the token is invalid the activity is not finished; only the session is cleared.
        if (TokenHolder.token.isValid()) {
            startActivity(intent)
            finish()
        } else ecwidApp.clearSession()
    }

    private fun openDeepLink(page: DeepLink) = startIfLoggedIn(EcwidActivity.newDeepLinkIntent(this, page))

    private fun launchMain() = startIfLoggedIn(EcwidActivity.newIntent(this))

    private fun openOrder(orderId: String?) {
        // For example, openOrder("42") opens that order, while openOrder(null) opens the orders
        // list via DeepLink.ORDERS.
        val ecwidActivityIntent = orderId?.let { EcwidActivity.newOrderIntent(this, it) } ?:
                EcwidActivity.newDeepLinkIntent(this, DeepLink.ORDERS)
        startIfLoggedIn(ecwidActivityIntent)
    }

    private fun openProduct(productId: Long?) {
        val ecwidActivityIntent = productId?.let { EcwidActivity.newProductIntent(this, it) } ?:
                EcwidActivity.newDeepLinkIntent(this, DeepLink.PRODUCTS)
        startIfLoggedIn(ecwidActivityIntent)
    }

    private fun loginWithOAuth(code: String, storeId: String?) {
        EventTracker.forScreen(ScreenName.WELCOME)
                .track(EventName.LOGIN, ParamKey.TYPE to ParamValue.LOGIN_TYPE_OAUTH)
        ChatSdkBootstrap.start()
        // A missing storeId is passed as an empty string.
        AuthManager.launchAuthFlow(code, storeId.orEmpty(), "deeplink_handling")
    }

    private fun openUri(linkUri: Uri) {
        val lastPathSegment = linkUri.lastPathSegment
        if (UriUtils.isInternalLink(linkUri)) {
            // The last path segment selects the control panel page, for example "orders" for a
            // link ending in /orders; a URI with no segments passes an empty string.
            startIfLoggedIn(EcwidActivity.newControlPanelIntent(this, lastPathSegment ?: ""))
        } else launchMain()
    }

    // Without a valid token the welcome flow is shown instead of the main screen
    private fun handleAuthRedirect() {
        if (TokenHolder.token.isValid()) {
            launchMain()
        } else {
            ecwidApp.clearSession()
            // Unlike startIfLoggedIn, this branch also finishes the activity after clearing the
            // session.
            finish()
        }
    }

    protected open fun applyTheme() {
        setTheme(R.style.AppTheme_Splash)
    }

    /**
     * This only finishes this activity; no logout step runs here.
     */
    override fun logoutAndFinish() = finish()

    override fun onError(errorCode: Int) {
        when (errorCode) {
            // Error code 402 starts billing setup; any other code opens the main screen, which
            // still requires a valid token.
            402 -> ecwidApp.initBilling()
            else -> launchMain()
        }
    }

    override fun onCancel() = launchMain()

    protected fun handleIntent(intent: Intent) {
        navigator.handle(intent)
    }
}
