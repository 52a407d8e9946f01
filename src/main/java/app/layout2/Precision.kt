/*
 * Declares three precision choices, with no behavior attached to them here.
 */
package app.layout2

enum class Precision {
    EXACT,
    INEXACT,
    AUTOMATIC
}
