package app.color

/**
 * One step of a field-by-field hashCode for a double field: the value's hash is added to the
 * running result before multiplying.
 */
object DoubleHashCombiner {

    @JvmStatic
    fun combineDoubleHash(result: Int, multiplier: Int, value: Double): Int =
        (value.hashCode() + result) * multiplier
}
