package geometry

import ui.geometry.Offset

/** Reads the components of an [Offset] from the Long that packs it, for Java callers. */
object PackedOffset {

    @JvmStatic
    fun getDx(offset: Long): Float = Offset(offset).dx

    @JvmStatic
    fun getDy(offset: Long): Float = Offset(offset).dy
}
