package app.sections

import app.api.AnalyticsTracker as ErrorResult

/**
 * Calls report() on the shared ErrorResult instance
 */
object UnitCallRunner : () -> Unit {
    /**
     * Takes no arguments and returns Unit, so it fits any () -> Unit slot.
     */
    override fun invoke() {
        ErrorResult.instance.report()
    }
}
