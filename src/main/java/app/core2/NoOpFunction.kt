package app.core2

/** Do not process the given value */
object NoOpFunction : (Any) -> Unit {
    /**
     * Takes any non-null value and discards it.
     */
    override fun invoke(value: Any) = Unit
}
