package app.ui.seldenix

import app.profile3.AccountSettings.PricingPlan

/**
 * A feature card of the upgrade screen, in the order the cards are shown, with the plan that first
 * offers it (the plans' bullet lists in UpsellFragment tell which plan holds which feature).
 */
enum class Feature(val availableOn: PricingPlan) {
    INSTAGRAM(PricingPlan.VENTURE),
    TIKTOK_ADVERTISING(PricingPlan.VENTURE),
    FACEBOOK(PricingPlan.VENTURE),
    CATEGORIES(PricingPlan.VENTURE),
    DISCOUNT_COUPONS(PricingPlan.VENTURE),
    ABANDONED_CARTS(PricingPlan.BUSINESS),
    PRODUCTS_LIMIT_VENTURE(PricingPlan.VENTURE),
    PRODUCTS_LIMIT_BUSINESS(PricingPlan.BUSINESS),
    PRODUCTS_LIMIT_UNLIMITED(PricingPlan.UNLIMITED),
    RECURRING_SUBSCRIPTIONS(PricingPlan.BUSINESS),
    ORDER_EDITOR(PricingPlan.BUSINESS),
    CUSTOM_DOMAIN(PricingPlan.VENTURE),
    INVENTORY_TRACKING(PricingPlan.VENTURE),
    PRIVATE_NOTE(PricingPlan.BUSINESS),
    RIBBONS_SUBTITLE(PricingPlan.VENTURE),
    COMPARE_TO_PRICE(PricingPlan.VENTURE),
    BULK_PRICES(PricingPlan.BUSINESS),
    DIGITAL_GOODS(PricingPlan.VENTURE),
    PRODUCT_DIMENSIONS(PricingPlan.VENTURE),
    ONLINE_CHAT(PricingPlan.VENTURE),
    SEO(PricingPlan.VENTURE),
    PRODUCT_VIDEO(PricingPlan.BUSINESS),
    BUY_SHIPPING_LABELS(PricingPlan.BUSINESS),
    EXTENDED_CUSTOMERS(PricingPlan.BUSINESS),
}
