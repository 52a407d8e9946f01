/*
 * Lists store features, each tied to a fixed string in sourceName. The strings mix hyphens,
 * underscores, joined words and case, so they cannot be derived from constant names.
 */
package app.features

enum class StoreFeature(val sourceName: String) {
    APP("android"),
    TRIAL_OVER("free-trialisover"),
    TRIAL_ACITVE("free-trialisactive"),
    ONBOARDING("android-onboarding"),
    COMPARE_TO_PRICE("compare_to_price"),
    INVENTORY_TRACKING("inventory_tracking"),
    DISCOUNT_COUPONS("discount_coupons"),
    /**
     * The constant name and its string differ here, so matching must use sourceName and not name.
     */
    WHOLESALE_PRICES("bulk_prices"),
    SEO("seo_description"),
    PRODUCT_LIMIT("productlimit"),
    PRODUCT_DIMENSIONS("product_dimensions"),
    ORDER_PRIVATE_NOTE("private_note"),
    CUSTOMER_PRIVATE_NOTE("add_private_note_customer"),
    CATEGORY_LIMIT("categorylimit"),
    ABANDONED_CARTS("auto_abandoned_sales_recovery"),
    RU_MOBILE("rumobile"),
    EN_MOBILE("enmobile"),
    ORDER_EDITOR("order_editor"),
    E_GOODS("e_goods"),
    FB_SHOPS("fb-shops"),
    VK_MARKET("vk-market"),
    INSTAGRAM_SHOPPING("instagram-shopping"),
    TIKTOK_ADVERTISING("tiktok_advertising"),
    ONLINE_CHAT("online-chat"),
    RECURRING_SUBSCRIPTIONS("recurring_subscription"),
    PAYWALL("paywall"),
    RIBBON_SUBTITLE("ribbon_subtitle"),
    /**
     * This string is upper case, unlike the rest, so a case-sensitive match must keep it exactly.
     */
    CUSTOM_DOMAIN("CUSTOM_DOMAIN"),
    PRODUCT_VIDEO("video"),
    BUY_SHIPPING_LABELS("buy_shipping_label"),
    CUSTOMER_GROUPS("add_customer_group"),
    CUSTOMER_TAX_EXEMPTION("tax_exemption");

    /**
     * The empty companion gives extension functions a StoreFeature.Companion receiver.
     */
    companion object {}
}
