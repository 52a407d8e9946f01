package decimals

import java.math.BigDecimal

/**
 * Splits a decimal into the unscaled value and the scale that Realm stores in place of a
 * BigDecimal: 12.50 gives (1250, 2), and BigDecimal(BigInteger.valueOf(1250), 2) gives it back.
 */
object DecimalSplitter {

    @JvmStatic
    fun split(value: BigDecimal): DecimalPair = DecimalPair(value.unscaledValue().toLong(), value.scale())
}

/** A decimal's unscaled value and scale; first and second name the same two parts. */
class DecimalPair(@JvmField val unscaledValue: Long, @JvmField val scale: Int) {
    val first: Long get() = unscaledValue
    val second: Int get() = scale
}
