package com.ecwid.android.ui.main

/**
 * The places that EcwidActivity opens from the deep link extra of its intent, stored by name.
 */
enum class DeepLink {
    TODAY,
    ORDERS,
    PRODUCTS,
    COUPONS,
    STORE,
    CUSTOMERS,
    PRODUCT_CREATION,
    ORDER_DETAILS,
    PRODUCT_DETAILS,
    SINGLE_ORDER,
    SINGLE_PRODUCT,
    BILLING,
    SUPPORT_CHAT,
    BLOG,
    LOW_STOCK_PRODUCTS,
    PAID_NOT_SHIPPED_ORDERS,
    NOT_PAID_NOT_SHIPPED_ORDERS,
    ABANDONED_CARTS,
    STOREFRONT,
    FORCE_SYNC,
    STORE_PROFILE,
    SCANNER,
    CONTROL_PANEL,
}
