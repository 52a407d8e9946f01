package app.core2

/** Checks if any of the given values are true */
object AnyTrue: (BooleanArray) -> Boolean {
    override fun invoke(array: BooleanArray): Boolean {
        // An empty array returns false, since no element is true.
        return array.any { it }
    }
}
