/*
 * Text span that copies a fill or stroke draw style onto the paint: Fill sets the fill style, and
 * Stroke sets the stroke style with its width, miter, join and cap.
 */
package span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import t2.StrokeCap
import t2.StrokeJoin
import v2.DrawParams
import v2.Fill
import v2.Stroke
import v2.strokeMiter
import v2.strokeWidth

internal class StrokeSpan(private val style: DrawParams) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint?) {

        // A null paint is ignored.
        textPaint?.run {
            val drawStyle = this@StrokeSpan.style
            // Any other draw style leaves the paint unchanged.
            if (drawStyle == Fill) {
                this.style = Paint.Style.FILL
            } else if (drawStyle is Stroke) {
                this.style = Paint.Style.STROKE
                this.strokeWidth = drawStyle.strokeWidth
                this.strokeMiter = drawStyle.strokeMiter
                val join = drawStyle.join
                // Join values 0, 1 and 2 map to miter, round and bevel; any other value falls back
                // to miter.
                this.strokeJoin = when {
                    StrokeJoin.areEqual(join, 0) -> Paint.Join.MITER
                    StrokeJoin.areEqual(join, 1) -> Paint.Join.ROUND
                    StrokeJoin.areEqual(join, 2) -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                val cap = drawStyle.cap
                // Cap values 0, 1 and 2 map to butt, round and square; any other value falls back
                // to butt.
                this.strokeCap = when {
                    StrokeCap.areEqual(cap, 0) -> Paint.Cap.BUTT
                    StrokeCap.areEqual(cap, 1) -> Paint.Cap.ROUND
                    StrokeCap.areEqual(cap, 2) -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                this.pathEffect = null
            }

        }
    }
}
