/*
 * Holds the two values, FROM and TO, that give a slide's direction.
 */
package systembar

enum class SlideDirection {
    FROM, TO
}
