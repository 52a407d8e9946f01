/*
 * Supplies two Compose shapes, a triangle and a slanted four-sided shape, as GenericShape
 * instances whose builders draw into the given size. Each builder only appends points to the path
 * and ignores the layout direction, so neither shape mirrors in right-to-left layouts.
 */
package app.animation4

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.tan

object Shapes {
    val trapezoidShape = GenericShape(TrapezoidShape)
    val triangleShape = GenericShape(TriangleShape)

    object TriangleShape : (Path, Size, LayoutDirection) -> Unit {
        override fun invoke(path: Path, size: Size, direction: LayoutDirection) {
            // Apex at the top centre; the next two points lay the base along the bottom edge.
            path.moveTo(
                x = size.width / 2,
                y = 0f,
            )
            path.lineTo(
                x = size.width,
                y = size.height,
            )
            path.lineTo(
                x = 0f,
                y = size.height,
            )
        }
    }

    object TrapezoidShape : (Path, Size, LayoutDirection) -> Unit {
        override fun invoke(path: Path, size: Size, direction: LayoutDirection) {
            // 30 degrees in radians
            val topOffset: Float = (size.height * tan(0.5235987755982988)).toFloat()

            path.moveTo(
                x = 0f,
                y = size.height,
            )
            path.lineTo(
                x = topOffset,
                y = 0f,
            )
            path.lineTo(
                x = size.width,
                y = 0f,
            )
            path.lineTo(
                x = size.width - topOffset,
                y = size.height,
            )
            path.lineTo(
                x = topOffset,
                y = size.height,
            )
        }
    }
}
