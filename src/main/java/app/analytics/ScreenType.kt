/*
 * Lists the screen kinds that ScanTracker.screenLabel turns into scan event labels.
 */
package app.analytics

enum class ScreenType {

    ORDER,
    PRODUCT,
    VARIATION,
    TODAY,
    LOGIN,
    PRODUCT_CREATING,
    PRODUCT_LIST,
    ORDER_LIST,
    ORDER_EDITOR,
    UNKNOWN
}
