package app.core2

/** Checks if all given values are true */
object AllTrue: (BooleanArray) -> Boolean {
    override fun invoke(values: BooleanArray): Boolean {
        // An empty array returns true, since no element is false.
        return values.all { it }
    }
}
