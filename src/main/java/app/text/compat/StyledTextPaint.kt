/*
 * Extends TextPaint with cached text decoration, shadow and fill settings that are applied from
 * drawing styles. Each apply method ignores null. Decoration, shadow and fill also skip all work
 * when the value equals the cached one, so repeated calls with the same style change nothing.
 * Brush and fill changes go through a Paint2 wrapper around this same paint.
 */
package app.text.compat

import android.text.TextPaint
import app.style.TextDecoration
import ui.drawstyle.DrawParams
import ui.drawstyle.Fill
import ui.drawstyle.Stroke
import ui.geometry.Offset
import ui.geometry.Size2
import ui.graphics.ColorConstants
import ui.graphics.DrawCanvas
import ui.graphics.DrawPaint
import ui.graphics.Paint2
import ui.graphics.ShaderBrush
import ui.graphics.SolidBrush
import ui.graphics.toArgb

class StyledTextPaint(density: Float) : TextPaint(ANTI_ALIAS_FLAG) {

    init {
        this.density = density
    }

    var textDecoration = TextDecoration.b
        private set

    var shadow = DrawPaint.None
        private set

    var fill: DrawParams? = null
        private set

    private val delegate = Paint2(this)

    fun applyTextDecoration(decoration: TextDecoration?) {
        val newDecoration = decoration ?: return
        if (textDecoration == newDecoration) {
            return
        }
        textDecoration = newDecoration
        // Bit 1 of the mask is underline, bit 2 is line-through
        isUnderlineText = (textDecoration.a or 1) == textDecoration.a
        isStrikeThruText = (textDecoration.a or 2) == textDecoration.a
    }

    fun applyShadow(shadow: DrawPaint?) {
        val newShadow = shadow ?: return
        if (this.shadow == newShadow) {
            return
        }
        this.shadow = newShadow
        if (this.shadow == DrawPaint.None) {
            clearShadowLayer()
        } else {
            setShadowLayer(
                // A zero radius would remove the shadow layer
                if (this.shadow.blurRadius == 0f) Float.MIN_VALUE else this.shadow.blurRadius,
                Offset.d(this.shadow.offset),
                Offset.e(this.shadow.offset),
                toArgb(this.shadow.color),
            )
        }
    }

    /**
     * Only a solid brush with a specified color, or a shader brush with a known size, is applied.
     * A NaN alpha keeps the current alpha, and other values are clamped, so 1.4 becomes 1. A null
     * brush clears the shader, and any other brush leaves the paint unchanged.
     */
    fun applyBrush(b: DrawCanvas?, size: Long, alpha: Float) {
        val isSolidColor = b is SolidBrush && (b.color != ColorConstants.Unspecified)
        val isSizeAvailable = b is ShaderBrush && (size != Size2.Unspecified)
        if (isSolidColor || isSizeAvailable) {
            val targetAlpha =
                if (alpha.isNaN()) delegate.getAlpha() else alpha.coerceIn(0f, 1f)
            b!!.applyTo(targetAlpha, size, delegate)
        } else if (b == null) {
            delegate.setShader(null)
        }
    }

    fun applyFill(fill: DrawParams?) {
        val nonNull = fill ?: return
        if (this.fill == nonNull) {
            return
        }
        this.fill = nonNull
        // A Stroke sets style, width, miter, join and cap and clears any path effect; any other
        // value that is not Fill is cached without touching the paint.
        if (nonNull == Fill) {
            delegate.setStyle(0)
        } else if (nonNull is Stroke) {
            delegate.setStyle(1)
            delegate.setStrokeWidth(nonNull.a)
            delegate.setStrokeMiter(nonNull.b)
            delegate.setStrokeJoin(nonNull.d)
            delegate.setStrokeCap(nonNull.c)
            delegate.setPathEffect(null)
        }
    }
}
