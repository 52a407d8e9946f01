package app.core2

/** Do not process the given value */
object NoOpFunction : (Any) -> Unit {
    /** This object, under the name that its Java users read. */
    @JvmField
    val instance: NoOpFunction = this

    /**
     * Takes any non-null value and discards it.
     */
    override fun invoke(value: Any) = Unit
}
