package app.style

import t2.a2_2
import androidx.compose.ui.graphics.SolidColor as f2_2
import t2.j0_2
import t2.q0_2

sealed interface BrushSpec {
    val intrinsicSize: Long
    val alpha: Float

    val brush: j0_2?

    // A NaN alpha in [other] falls back to this style's alpha.
    fun merge(other: BrushSpec): BrushSpec = when {
        // A BrushStyle in other wins; its alpha is taken unless NaN, then this one's alpha is
        // kept.
        other is BrushStyle -> when (this) {
            is BrushStyle -> {
                BrushStyle(
                    value = other.value,
                    alpha = if (other.alpha.isNaN()) alpha else other.alpha
                )
            }
            else -> other
        }
        // Here other is not a BrushStyle, so this BrushStyle is kept over it.
        this is BrushStyle -> this
        else -> other.takeOrElse { this }
    }

    /**
     * Any spec other than Unspecified is returned as is; block runs only for Unspecified.
     */
    fun takeOrElse(block: () -> BrushSpec): BrushSpec =
        if (this != Unspecified) this else block()

    /**
     * Empty BrushStyle that is used to signal an unspecified brush value being used.
     */
    object Unspecified : BrushSpec {
        override val brush: j0_2? = null
        override val intrinsicSize: Long get() = q0_2.j
        override val alpha: Float = Float.NaN
    }

    companion object Factory {
        /**
         * Creates a [BrushSpec] with the specified [brush] and [alpha]. A null brush will return the
         * [Unspecified] BrushSpec
         */
        fun fromBrushWithAlpha(brush: j0_2?, alpha: Float): BrushSpec =
            if (brush == null) Unspecified
            else when (brush) {
                is f2_2 -> {
                    // NaN or alpha of 1 or more keeps brush.value unchanged; below 1, q0_2.c(brush.value)
                    // is scaled by alpha first.
                    val color = if (alpha.isNaN() || alpha >= 1.0f) {
                        brush.value
                    } else {
                        q0_2.b(q0_2.c(brush.value) * alpha, brush.value)
                    }
                    // A colour equal to q0_2.j yields Unspecified, never an AlbumStyle.
                    if (color != q0_2.j) AlbumStyle(color) else Unspecified
                }
                is a2_2 -> BrushStyle(brush, alpha)
            }
    }
}
