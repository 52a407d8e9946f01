/*
 * Lists the screens and destinations the dashboard can name: the main tabs, order and product
 * pages, stock and order filters, store settings, billing, support, scanner and survey-style
 * entries.
 */
package app.dashboard5

enum class DashboardScreen {
    TODAY,
    PRODUCTS,
    ORDERS,
    COUPONS,
    STORE,
    CUSTOMERS,
    ORDER_DETAILS,
    ORDER_ADD_NOTE,
    ORDER_TRACKING_NUMBER,
    CUSTOMER_ORDERS,
    PRODUCT_DETAILS,
    PRODUCT_CREATION,
    TRIAL_END,
    BILLING,
    SUPPORT_CHAT,
    BLOG,
    LOW_STOCK_PRODUCTS,
    PAID_NOT_SHIPPED_ORDERS,
    NOT_PAID_NOT_SHIPPED_ORDERS,
    ABANDONED_CARTS,
    SINGLE_ORDER,
    SINGLE_PRODUCT,
    STOREFRONT,
    FORCE_SYNC,
    STORE_PROFILE,
    SCANNER,
    CONTROL_PANEL,
    STORE_WEBSITE_OVERVIEW,
    STORE_SETTINGS,
    STORE_SHIPPINGS,
    STORE_PAYMENTS,
    QUATEVAN_CSAT,
    QUATEVAN_NPS
}
