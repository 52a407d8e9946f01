/*
 * Maps each tab constant to the button name string reported for it.
 */
package app.analytics

enum class TabButton(val buttonName: String) {
    SECTION_TODAY("today"),
    SECTION_ORDERS("orders"),
    SECTION_PRODUCTS("products"),
    SECTION_DISCOUNT("discounts"),
    SECTION_STORE("store"),
    SEARCH("search")
}
