/*
 * Lists deep-link targets, whose uriName the router compares exactly against a URI host; a host
 * with no match falls back to a default target. The router also sends each entry's uriName to
 * analytics when the app opens.
 */
package app.deeplink2

/**
 * Deep-link destinations, matched against the URI host by [uriName].
 */
enum class DeepLinkDestination(override val uriName: String) : DeepLinkTarget {
    BARCODE(uriName = "barcode"),
    BILLING(uriName = "billing"),
    TRIAL_END(uriName = "trial_end"),
    BLOG_DEEP_LINK(uriName = "blog"),
    /**
     * The router picks this entry when the host equals the Branch host resource, and it skips
     * open-app tracking for it; a plain host of open also resolves here.
     */
    BRANCH(uriName = "open"),
    CUSTOMER_ORDERS(uriName = "customer_orders"),
    CUSTOMERS(uriName = "customers"),
    DASHBOARD(uriName = "dashboard"),
    /**
     * Hyphenated names must match the host exactly, since the comparison is exact and
     * case-sensitive.
     */
    DISCOUNT_COUPONS(uriName = "discount-coupons"),
    LOW_STOCK_PRODUCTS(uriName = "lowstockproducts"),
    NEW_PRODUCT(uriName = "newproduct"),
    NOT_PAID_ORDERS(uriName = "notpaidorders"),
    OAUTH_DEEP_LINK(uriName = "oauth"),
    ORDER_ADD_NOTE(uriName = "order_add_note"),
    ORDER_TRACKING_NUMBER(uriName = "order_tracking_number"),
    ORDERS_DEEP_LINK(uriName = "orders"),
    PAID_NOT_SHIPPED_ORDERS(uriName = "paidnotshippedorders"),
    PRODUCTS_DEEP_LINK(uriName = "products"),
    RESYNC_DEEP_LINK(uriName = "resync"),
    ROUTE_TO(uriName = "route_to"),
    SCANNER(uriName = "scan"),
    SIGN_UP(uriName = "signup"),
    SINGLE_ORDER(uriName = "singleorder"),
    SINGLE_PRODUCT(uriName = "singleproduct"),
    SSO_CONTROL_PANEL(uriName = "cp"),
    STORE(uriName = "store"),
    STOREFRONT(uriName = "storefront"),
    STORE_PROFILE(uriName = "storeprofile"),
    SUPPORT_CHAT(uriName = "support-chat"),
    QUATEVAN_CSAT(uriName = "quatevan-csat"),
    QUATEVAN_NPS(uriName = "quatevan-nps"),
    INCOMPLETE_ORDERS(uriName = "incompleteorders"),
}
