/*
 * Identifiers for store setup steps; the constant order sets their ordinal values.
 */
package app.starter.webview

internal enum class SetupStep {
    ADD_PRODUCT,
    ADD_MORE_PRODUCT,
    DUMMY_PRODUCTS,
    STORE_NAME_AND_ADDRESS,
    EDIT_SITE,
    GET_PAID,
    PLACE_ORDER,
    SET_UP_USPS,
    CHOOSE_SHIPPING,
    CHOOSE_PICKUP,
    CHOOSE_MORE
}
