@file:JvmName("DensityUnits")

package unit

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp

// Compose's Density conversions for Java callers that hold sp sizes as packed TextUnit values
// (the value's float bits low, the unit type at bit 32: 1 is sp, 2 is em).

private const val SP_TYPE = 1L shl 32

/** The packed sp size [sp] in pixels at [density], with its font scale. */
fun toPx(density: Density, sp: Long): Float = with(density) {
    java.lang.Float.intBitsToFloat(sp.toInt()).sp.toPx()
}

/** [px] pixels as a packed sp size at [density]. */
fun toSp(density: Density, px: Float): Long {
    val value = with(density) { px.toSp() }.value
    return SP_TYPE or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xFFFFFFFFL)
}
