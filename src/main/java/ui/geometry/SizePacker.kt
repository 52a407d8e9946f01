package ui.geometry

/** Packs a width and a height into the Long that Size holds: the width's bits high, the height's low. */
object SizePacker {
    @JvmStatic
    fun pack(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}
