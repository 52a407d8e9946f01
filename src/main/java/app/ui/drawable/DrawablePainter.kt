/*
 * Adapts an Android Drawable to a Compose-style Painter. It sizes the drawable from its intrinsic
 * dimensions, forwards alpha, color filter and layout direction to it, and draws it onto the
 * native canvas. The remember callbacks attach and detach the drawable's callback, toggle
 * visibility and start or stop animation, and onForgotten reuses onAbandoned.
 */
package app.ui.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.ColorFilter
import kotlin.math.roundToInt
import app.painter.Painter
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.LayoutDirection

/**
 * A [Painter] which draws an Android [Drawable].
 *
 * @param drawable the [Drawable] to draw.
 */
class DrawablePainter(
    private val drawable: Drawable
) : Painter(), RememberObserver {
    /**
     * Changing this value makes drawing run again, because onDraw reads it.
     */
    private val invalidateTick = mutableStateOf(0)


    /**
     * A negative intrinsic width or height means the drawable has none, so the size is
     * Unspecified; for example, a color drawable reports -1 by -1.
     */
    private val size = mutableStateOf(
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }
    )

    /**
     * Created on first use in onRemembered, so a painter that is never remembered never builds
     * one.
     */
    private val callback by lazy { DrawableCallbackHandler(this) }

    init {
        // Update bounds from the drawable
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps alpha 0..1 to 0..255; for example, 0.5 gives 127.5, which rounds to 128, and
        // out-of-range input is clamped.
        drawable.setAlpha((alpha * 255).roundToInt().coerceIn(0, 255))
        return true
    }

    override fun onRemembered() {
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun onAbandoned() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun onForgotten() {
        onAbandoned()
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.setColorFilter(colorFilter?.asAndroidColorFilter())
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection) {
        drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )
    }

    override val intrinsicSize: Size
        get() = size.value

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        // Read the state so that drawing observes it
        invalidateTick.value
        // Bounds follow the DrawScope size on each draw; for example, 100.4 by 50.6 becomes 0, 0,
        // 100, 51.
        drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
        try {
            // Saving here and restoring in finally keeps the drawable's canvas changes from
            // leaking, even if draw throws.
            canvas.save()
            // The drawable draws on the platform canvas behind the Compose canvas.
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }
}
