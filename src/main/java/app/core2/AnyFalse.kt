package app.core2

/** Check if any of the given values are false */
object AnyFalse: (BooleanArray) -> Boolean {
    override fun invoke(values: BooleanArray): Boolean {
        // An empty array returns false, since no element is false.
        return values.any { it.not() }
    }
}
