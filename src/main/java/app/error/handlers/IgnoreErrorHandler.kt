package app.error.handlers

// Error handler that ignores the error.
class IgnoreErrorHandler : (Throwable?) -> Unit {
    /**
     * Accepts null and drops every error without logging.
     */
    override fun invoke(p1: Throwable?) {}

    companion object {
        /**
         * Holds no state, so one shared instance serves every caller.
         */
        val instance: IgnoreErrorHandler = IgnoreErrorHandler()
    }
}
