/*
 * Enumerates screens, each paired with a fixed lowercase name string.
 */
package app.analytics

internal enum class Screen(val screenName: String) {
    WELCOME("welcome"), PRODUCTS("products"), ORDERS(
        "orders"
    ),
    TODAY("today"), PRODUCTS_EMPTY("products_empty"),
    SETTINGS("settings"), ONBOARD("onboard")
}
