/*
 * Base class for objects that draw into a requested size with an optional alpha and color filter.
 * draw compares each incoming value with a cached one and first offers a change to the subclass
 * hook. When the hook declines, the value goes onto a shared Paint and drawing is routed through
 * an offscreen layer. The drawing area is inset to the requested size around onDraw and restored
 * afterwards.
 */
package app.painter

import androidx.compose.ui.graphics.drawscope.DrawScope
import ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import ui.geometry.SizePacker
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint as Paint2
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.geometry.Rect
import helpers.LayoutUtils
import androidx.compose.ui.unit.LayoutDirection

abstract class Painter {

    /**
     * These hold the last values seen by draw, so the hooks run only when a value changes.
     */
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    /**
     * This is set by whichever of alpha or color filter last changed without a subclass hook
     * accepting it.
     */
    private var useLayer = false
    private var paint: Paint2? = null

    abstract val intrinsicSize: Size

    abstract fun DrawScope.onDraw()

    open fun applyAlpha(alpha: Float): Boolean = false

    open fun applyColorFilter(colorFilter: ColorFilter?): Boolean = false

    open fun applyLayoutDirection(layoutDirection: LayoutDirection) {}

    fun DrawScope.draw(size: Size, alpha: Float, colorFilter: ColorFilter?) {
        if (this@Painter.alpha != alpha) {
            if (!applyAlpha(alpha)) {
                // An alpha of 1 needs no layer. For example, 0.5 followed by 1.0 resets the paint
                // alpha and turns the layer off.
                if (alpha == 1.0f) {
                    paint?.alpha = alpha
                    useLayer = false
                } else {
                    // The Paint is created on first need and then reused across calls.
                    val p = paint ?: Paint().also { paint = it }
                    p.alpha = alpha
                    useLayer = true
                }
            }

            this@Painter.alpha = alpha
        }

        if (this@Painter.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    paint?.colorFilter = null
                    useLayer = false
                } else {
                    val p = paint ?: Paint().also { paint = it }
                    p.colorFilter = colorFilter
                    useLayer = true
                }
            }

            this@Painter.colorFilter = colorFilter
        }

        // This reads the DrawScope's direction, because the extension receiver takes precedence
        // over the painter's own field.
        val layoutDirection = layoutDirection
        if (this@Painter.layoutDirection != layoutDirection) {
            applyLayoutDirection(layoutDirection)
            this@Painter.layoutDirection = layoutDirection
        }

        // Restrict drawing to the requested size, undone after drawing
        val width = this.size.width - size.width
        val height = this.size.height - size.height
        // For example, a 200x100 scope with a requested 150x80 insets the right and bottom edges
        // by 50 and 20 and keeps the top-left origin.
        drawContext.transform.inset(0f, 0f, width, height)
        // Nothing is drawn for zero alpha or an empty size, but the inset is still undone below.
        if (alpha > 0.0f && size.width > 0.0f && size.height > 0.0f) {
            if (useLayer) {
                val bounds = Rect(
                    androidx.compose.ui.geometry.Offset.Zero,
                    size
                )
                val canvas = drawContext.canvas
                val p = paint ?: Paint().also { paint = it }
                // The finally block restores the canvas even if onDraw throws, so saveLayer and
                // restore stay paired.
                try {
                    canvas.saveLayer(bounds, p)
                    onDraw()
                } finally {
                    canvas.restore()
                }
            } else {
                onDraw()
            }
        }

        // Negating the values reverses the earlier inset. This must run after drawing so that
        // later drawing sees the full scope.
        drawContext.transform.inset(-0f, -0f, -width, -height)
    }

    private val onDrawLambda: DrawScope.() -> Unit = { onDraw() }

}
