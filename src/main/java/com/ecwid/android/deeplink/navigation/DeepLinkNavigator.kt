package com.ecwid.android.deeplink.navigation

import android.content.Intent
import android.net.Uri
import app.deeplink2.DeepLinkDestination

/**
 * Routes a deep link intent to the action registered for its destination (the link's host, see
 * [DeepLinkDestination]). A link whose destination has no action, or an intent without a link, runs the default.
 */
class DeepLinkNavigator {

    private val actions = HashMap<DeepLinkDestination, (Uri) -> Unit>()
    private var linkAction: ((Uri) -> Unit)? = null
    private var defaultAction: (() -> Unit)? = null
    private var appRequestAction: (() -> Unit)? = null
    private var authRedirectAction: (() -> Unit)? = null

    private fun on(destination: DeepLinkDestination, action: (Uri) -> Unit) {
        actions[destination] = action
    }

    fun onToday(action: () -> Unit) = on(DeepLinkDestination.DASHBOARD) { action() }

    /** The order's id is the link's last path segment, null for the orders list itself. */
    fun onOrder(action: (String?) -> Unit) = on(DeepLinkDestination.ORDERS_DEEP_LINK) { uri ->
        action(uri.lastPathSegment?.takeIf { it != DeepLinkDestination.ORDERS_DEEP_LINK.uriName })
    }

    fun onProduct(action: (Long?) -> Unit) = on(DeepLinkDestination.PRODUCTS_DEEP_LINK) { uri ->
        action(uri.lastPathSegment?.toLongOrNull())
    }

    fun onBlog(action: (Long?) -> Unit) = on(DeepLinkDestination.BLOG_DEEP_LINK) { uri ->
        action(uri.lastPathSegment?.toLongOrNull())
    }

    fun onProductCreation(action: () -> Unit) = on(DeepLinkDestination.NEW_PRODUCT) { action() }

    fun onCoupons(action: () -> Unit) = on(DeepLinkDestination.DISCOUNT_COUPONS) { action() }

    fun onStore(action: () -> Unit) = on(DeepLinkDestination.STORE) { action() }

    fun onCustomers(action: () -> Unit) = on(DeepLinkDestination.CUSTOMERS) { action() }

    fun onBilling(action: () -> Unit) = on(DeepLinkDestination.BILLING) { action() }

    fun onSupportChat(action: () -> Unit) = on(DeepLinkDestination.SUPPORT_CHAT) { action() }

    fun onLowStockProducts(action: () -> Unit) = on(DeepLinkDestination.LOW_STOCK_PRODUCTS) { action() }

    fun onPaidNotShippedOrders(action: () -> Unit) = on(DeepLinkDestination.PAID_NOT_SHIPPED_ORDERS) { action() }

    fun onNotPaidNotShippedOrders(action: () -> Unit) = on(DeepLinkDestination.NOT_PAID_ORDERS) { action() }

    /** Abandoned carts. */
    fun onAbandonedCarts(action: () -> Unit) = on(DeepLinkDestination.INCOMPLETE_ORDERS) { action() }

    fun onForceSync(action: () -> Unit) = on(DeepLinkDestination.RESYNC_DEEP_LINK) { action() }

    fun onStorefront(action: () -> Unit) = on(DeepLinkDestination.STOREFRONT) { action() }

    fun onSingleOrder(action: () -> Unit) = on(DeepLinkDestination.SINGLE_ORDER) { action() }

    fun onSingleProduct(action: () -> Unit) = on(DeepLinkDestination.SINGLE_PRODUCT) { action() }

    fun onStoreProfile(action: () -> Unit) = on(DeepLinkDestination.STORE_PROFILE) { action() }

    fun onScanner(action: () -> Unit) {
        on(DeepLinkDestination.SCANNER) { action() }
        on(DeepLinkDestination.BARCODE) { action() }
    }

    /** A link to a control panel page ("route_to", or an http(s) link into the store's pages). */
    fun onLink(action: (Uri) -> Unit) {
        linkAction = action
        on(DeepLinkDestination.ROUTE_TO, action)
    }

    /** The OAuth redirect: its code and, when given, the store's id. */
    fun onOAuthCode(action: (String, String?) -> Unit) = on(DeepLinkDestination.OAUTH_DEEP_LINK) { uri ->
        val code = uri.getQueryParameter("code")
        if (code.isNullOrBlank()) defaultAction?.invoke() else action(code, uri.getQueryParameter("store_id"))
    }

    /** A Branch link that opens the app ("open"). */
    fun onAppRequest(action: () -> Unit) {
        appRequestAction = action
        on(DeepLinkDestination.BRANCH) { action() }
    }

    fun onDefault(action: () -> Unit) {
        defaultAction = action
    }

    /** The sign-up or sign-in redirect back into the app. */
    fun onAuthRedirect(action: () -> Unit) {
        authRedirectAction = action
        on(DeepLinkDestination.SIGN_UP) { action() }
    }

    fun handle(intent: Intent) {
        val uri = intent.data
        if (uri == null) {
            defaultAction?.invoke()
            return
        }
        val destination = DeepLinkDestination.values().firstOrNull { it.uriName == uri.host }
        val action = destination?.let { actions[it] }
        when {
            action != null -> action(uri)
            uri.scheme == "http" || uri.scheme == "https" -> linkAction?.invoke(uri) ?: defaultAction?.invoke()
            else -> defaultAction?.invoke()
        }
    }
}
