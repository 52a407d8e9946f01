package app.core2

/** Ignores the given throwable */
object IgnoreThrowable: (Throwable) -> Unit {
    /**
     * Returns Unit for any throwable; nothing is logged or rethrown.
     */
    override fun invoke(throwable: Throwable) = Unit
}
