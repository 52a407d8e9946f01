package app.color

/**
 * A colour held as one 32-bit ARGB value, read from and written to the int and hex forms that the
 * product screens and the server use.
 */
class Color2 private constructor(val argb: Int) {

    enum class Format { ARGB, RGB, RGBA }

    enum class ColorFormat { ARGB, RGB, RGBA }

    private val alpha get() = argb ushr 24 and 0xFF
    private val rgb get() = argb and 0xFFFFFF

    /** The colour as "#RRGGBB", "#AARRGGBB" or "#RRGGBBAA". */
    fun format(format: Format): String = when (format) {
        Format.ARGB -> "#%02X%06X".format(alpha, rgb)
        Format.RGB -> "#%06X".format(rgb)
        Format.RGBA -> "#%06X%02X".format(rgb, alpha)
    }

    fun toHexString(format: ColorFormat): String = format(Format.valueOf(format.name))

    /** The colour as one int in [format]'s byte order. */
    fun toColorInt(format: ColorFormat): Int = when (format) {
        ColorFormat.ARGB -> argb
        ColorFormat.RGB -> rgb
        ColorFormat.RGBA -> (rgb shl 8) or alpha
    }

    override fun equals(other: Any?): Boolean = other is Color2 && other.argb == argb

    override fun hashCode(): Int = argb

    override fun toString(): String = format(Format.ARGB)

    companion object {

        /** An RGB value gets full opacity; an RGBA value is turned around to ARGB. */
        @JvmStatic
        fun from(value: Int, format: Format): Color2 = when (format) {
            Format.ARGB -> Color2(value)
            Format.RGB -> Color2(value and 0xFFFFFF or (0xFF shl 24))
            Format.RGBA -> Color2((value ushr 8) or (value shl 24))
        }

        @JvmStatic
        fun fromInt(value: Int, format: ColorFormat): Color2 = from(value, Format.valueOf(format.name))

        /** A hex string ("#RRGGBBAA" for RGBA), with or without the '#'; null when it is null or not hex. */
        @JvmStatic
        fun fromRgb(value: String?, format: ColorFormat): Color2? =
            value?.removePrefix("#")?.toLongOrNull(16)?.let { fromInt(it.toInt(), format) }
    }
}
