package app.core2

/** Ignores the given error */
object IgnoreError : (Throwable) -> Unit {
    /**
     * Discards every throwable; nothing is logged or rethrown.
     */
    override fun invoke(t: Throwable) = Unit
}
