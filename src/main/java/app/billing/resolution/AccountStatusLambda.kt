/*
 * Returns the current reading of the checker's clock source as a Long.
 */
package app.billing.resolution

class AccountStatusLambda(private val checker: SyncStateChecker) {
    operator fun invoke(): Long = checker.clock.source.now()
}
