/*
 * Maps each screen constant to the screen name string reported with analytics events. ScanTracker
 * takes its labels for the product list, today, order list and order editor screens from here.
 */
package app.analytics

/**
 * The strings follow no single pattern: most are lowercase with underscores, but FREE_USER through
 * APP_SETTING use spaces and capitals, and WITHOUT_SCREEN uses "NO_SCREEN", so matching on these
 * names needs the exact string.
 */
enum class Screen2(val screenName: String) {
    ORDER_EDITOR("order_editor"),
    ORDER_CREATION("order_creation"),
    ORDERS_LIST("orders_list"),
    ORDERS_LIST_FILTERED("orders_list_filtered"),
    ORDERS_LIST_FILTERED_BY_SEARCH("orders_list_filtered_by_search"),
    ORDERS_LIST_SELECTION("orders_list_selection"),
    ORDERS_LIST_FILTERED_SELECTION("orders_list_filtered_selection"),
    ORDERS_LIST_FILTERED_BY_SEARCH_SELECTION("orders_list_filtered_by_search_selection"),
    ORDER_DETAILS("order_details"),
    ORDER_DETAILS_MAP("order_details_map"),
    EMAIL("email"),
    PUSH_NOTIFICATION("push_notification"),
    CUSTOMERS_LIST("customers_list"),
    CUSTOMERS_LIST_FILTERED_BY_SEARCH("customers_list_filtered_by_search"),
    CUSTOMER_DETAILS("customer_details"),
    ABANDONED_CARTS_LIST("abandoned_carts_list"),
    ABANDONED_CART_DETAILS("abandoned_cart_details"),
    /**
     * A reported string is not always derived from its constant: HELP_CENTER sends "get_help",
     * PRODUCT_EDIT_ATTRIBUTE sends "product_edit_attributes" and SEO_TITLE sends "page_title".
     */
    HELP_CENTER("get_help"),
    APP_VERSION("app_version"),
    CRITICAL_UPDATE("critical_update"),
    STORE("store"),
    WELCOME("welcome"),
    TODAY("today"),
    WEB_SETTINGS_STOREFRONT("website_settings_storefront"),
    NOTIFICATION_SETTINGS("notification_settings"),
    PRODUCTS_LIST("products_list"),
    PRODUCTS_LIST_FILTERED_BY_SEARCH("products_list_filtered_by_search"),
    PRODUCTS_LIST_BY_CATEGORY("products_list_by_category"),
    CATEGORY_NAME("category_name"),
    PRODUCT_DETAILS("product_details"),
    PRODUCT_DETAILS_IMAGE("product_details_image"),
    PRODUCT_EDIT_ATTRIBUTE("product_edit_attributes"),
    PRODUCT_NAME_AND_DISPLAY("product_name_and_display"),
    PRODUCT_NAME_AND_DISPLAY_RIBBON("product_name_and_display_ribbon"),
    PRODUCT_NAME_AND_DISPLAY_RIBBON_SUBTITLE("product_name_and_display_ribbon_subtitle"),
    PRODUCT_DESCRIPTION("product_description"),
    BARCODE_SCANNER("barcode_scanner"),
    SPLASH("splash"),
    DASHBOARD("dashboard"),
    FREE_USER("Free User"),
    MULTIPLE_ACCOUNT_LIST("Multiple Account List"),
    BILLING_AND_PLANS("Billing Plans List"),
    APP_SETTING("App Settings"),
    WITHOUT_SCREEN("NO_SCREEN"), /*Screen without name*/
    SHOP_APP_LANDING("shop_app_landing"),
    SEO_TITLE("page_title"),
    SEO_DESCRIPTION("meta_description"),
    CATEGORY_DESCRIPTION("category_description"),
    NEW_YEAR("new_year"),
}
