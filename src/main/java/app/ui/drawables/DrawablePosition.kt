/*
 * Four drawable positions, each with a fixed index from 0 to 3.
 */
package app.ui.drawables

enum class DrawablePosition(val position: Int) {
    DRAWABLE_LEFT(0),
    DRAWABLE_TOP(1),
    DRAWABLE_RIGHT(2),
    DRAWABLE_BOTTOM(3)
}
