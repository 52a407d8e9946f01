/*
 * Maps each user property constant to the key string under which it is set on the analytics user.
 */
package app.analytics

/**
 * Several keys differ from their constant names: APPLICATION_STATUS is sent as "app_status",
 * PACKAGE_NAME as "bundle_id", COST_PRICE_AVAILABLE as "cost_price_enabled" and
 * PAYMENT_PROCESSOR_CONNECTED as "payment_processors_connected".
 */
enum class UserProperty(val propertyName: String) {

    ACCOUNT_STATUS("account_status"),

    APPLICATION_STATUS("app_status"),

    ACCOUNT_PLAN_NAME("account_plan_name"),

    SIGNED_UP("signed_up"),

    ORDER_NOTIFICATIONS("order_notifications"),

    ARTICLE_NOTIFICATIONS("article_notifications"),

    ECWID_LIVE_CHAT("ecwid_live_chat"),

    NUMBER_OF_SAVED_FILTERS("number_of_saved_filters"),

    SITE_STATUS("site_status"),

    SHOP_APP_PROMO_AVAILABLE("shopapp_promo_available"),

    DARK_THEME("dark_theme"),

    SHIPPING_METHOD_QUANTITY("shipping_method_quantity"),

    PAYMENT_METHOD_QUANTITY("payment_method_quantity"),

    LANGUAGE_MAIN("language_main"),

    LANGUAGE_QUANTITY("language_quantity"),

    LS_PAYMENTS_AVAILABLE("alleno_available"),

    /**
     * The stats keys carry their time window in the string, so STATS_GMV_MONTH is "gmv30d" and
     * STATS_ORDERS_COUNT_DAY is "order_count_24h".
     */
    STATS_GMV_MONTH("gmv30d"),

    STATS_GMV_LIFETIME("gmv_lifetime"),

    STATS_ORDERS_COUNT_DAY("order_count_24h"),

    STATS_ORDERS_COUNT_WEEK("order_count_7d"),

    STATS_ORDERS_COUNT_MONTH("order_count_30d"),

    STATS_ORDERS_COUNT_LIFETIME("order_count_lifetime"),

    NOTIFICATIONS_GRANTED("notifications_granted"),

    PAYMENT_PROCESSOR_CONNECTED("payment_processors_connected"),

    CHANNEL_NAME("channel_name"),

    LOWEST_PRICE_AVAILABLE("lowest_price_available"),

    COST_PRICE_AVAILABLE("cost_price_enabled"),

    PACKAGE_NAME("bundle_id"),

    PRODUCT_REVIEWS_ENABLED("product_reviews_enabled"),

}
