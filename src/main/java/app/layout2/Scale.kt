/*
 * Declares the two scaling choices, with no behavior attached to them here.
 */
package app.layout2

enum class Scale {
    FILL,
    FIT
}
