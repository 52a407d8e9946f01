/*
 * Error handler that logs a throwable's message through AccountStore's logger.
 */
package app.account

object AccountStoreErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AccountStore.LOG.error("MultiAccountService.store error {}", throwable.message)
    }
}
