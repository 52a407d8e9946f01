/*
 * Maps each app event constant to the fixed string sent as its analytics event name, and derives a
 * matching error event name from that string.
 */
package app.analytics

/**
 * Callers report eventName, not the constant's Kotlin name, so renaming a constant leaves the
 * reported event name unchanged.
 */
enum class AnalyticsEvent(val eventName: String) {
    OPEN_APP("app_opened"),
    LOGOUT("logout"),
    SELECT_CONTENT("select_content"),
    PULL_TO_REFRESH("pull_to_refresh"),
    TRIAL_STARTED("trial_started"),
    PUSH_NOTIFICATIONS_SETUP_CHANGED("push_notifications_setup_changed"),
    PUSH_TAPPED("push_tapped"),
    MULTI_ACCOUNT_ADD("account_added"),
    MULTI_ACCOUNT_DELETE("account_deleted"),
    MULTI_ACCOUNT_SWITCH("account_switch"),
    MULTI_ACCOUNT_LOGOUT_ALL("account_delete_all"),
    ONBOARDING_SALES_EXPERIENCE_SELECTED("business_option_select"),
    ONBOARDING_BUSINESS_AREA_SELECTED("vertical_option_select"),
    PUSH_RECEIVED("push_received"),
    PUSH_RECEIVED_MARKET_REDIRECT("push_received_market_redirect"),
    SHOPAPP_PROMO_BUTTON("shopapp_promo_button"),
    INSTAGRAM_PROMO("instagram_promo "),
    INSTAGRAM_PROMO_TAP("instagram_promo_tap"),
    INSTAGRAM_PROMO_CLOSE("instagram_promo_close"),
    ADD_PRODUCT("add_product"),
    EDIT_IS("edit_IS"),
    OPEN_SITE("open_site"),
    OPEN_SHIPPING("open_shipping"),
    OPEN_PAYMENTS("open_payments"),
    CHANGE_INFO("change_info"),
    REMOVE_DEMOS("remove_demos"),
    CHANGE_DEMO("change_demo"),
    ORDERS_LIST_SORT_CHANGED("order_list_sort_changed"),
    TAP_BLOG_POST ("tap_blog_post"),
    ;

    /**
     * The string is built from eventName on each read rather than stored, so LOGOUT yields
     * "error_logout".
     */
    val eventErrorName: String
        get() = "error_$eventName"
}
