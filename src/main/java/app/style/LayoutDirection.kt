/*
 * The two layout directions, left-to-right and right-to-left.
 */
package app.style

enum class LayoutDirection {
    Ltr,
    Rtl
}
