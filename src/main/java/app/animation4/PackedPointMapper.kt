/*
 * Maps any screen density to one fixed IntPoint, rebuilt by packing the stored value's getDx and
 * getDy results after toInt conversion.
 */
package app.animation4

import geometry.getDx
import geometry.getDy
import unit.IntPoint
import unit.ScreenDensity
import unit.packIntPoint

class PackedPointMapper(private val packedPoint: Long) : (ScreenDensity) -> IntPoint {
    /**
     * The density argument is never read, so the same point comes back on every screen.
     */
    override fun invoke(density: ScreenDensity): IntPoint = IntPoint(
        packIntPoint(
            packedPoint.getDx().toInt(),
            packedPoint.getDy().toInt()
        )
    )
}
