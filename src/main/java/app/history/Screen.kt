/*
 * Pairs a screen name with a mutable argument list; as a data class, two screens are equal only
 * when name and arguments both match.
 */
package app.history

data class Screen(
    val name: ScreenName,
    val args: ArrayList<Any?>
) {
    enum class ScreenName {
        STOREFRONT,
        PAYMENTS,
        SHIPPING,
        BUSINESS_INFO,
        REPORTS,
        CUSTOMERS,
        ABANDONED_CARTS,
        APP_SETTINGS,
        HELP_CENTER,
        BILLING,
        PRODUCT,
        ORDER,
        DISCOUNT_COUPON,
        CUSTOMER,
        ABANDONED_CART,
        PRODUCT_VARIATION,
        PRODUCT_REVIEWS
    }
}
