package app.core2

/** Ignores the given throwable */
object IgnoreThrowable: (Throwable) -> Unit {
    /** This object, under the name that its Java users read. */
    @JvmField
    val instance: IgnoreThrowable = this

    /**
     * Returns Unit for any throwable; nothing is logged or rethrown.
     */
    override fun invoke(throwable: Throwable) = Unit
}
