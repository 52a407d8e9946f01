package app.deeplink2

/**
 * Manage-page deep link targets carried under the control-panel host's `/open/<segment>` URI shape.
 *
 * The `<segment>` is matched against [uriName].
 */
enum class ManagePageDestination(override val uriName: String) : DeepLinkTarget {
    /**
     * These constants are separate keys from DeepLinkDestination, so a handler must list them
     * itself even when uriNames coincide.
     */
    ABANDONED_CARTS("incomplete-orders"),
    BILLING("billing"),
    DASHBOARD("dashboard"),
    DISCOUNT_COUPONS("discount-coupons"),
    ORDER("order"),
    ORDERS("orders"),
    PAYMENTS("payments"),
    PRODUCT("product"),
    PRODUCTS("products"),
    SETTINGS("settings"),
    SHIPPINGS("shippings"),
    WEBSITE_OVERVIEW("website-overview"),
}
