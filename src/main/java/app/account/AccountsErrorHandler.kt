/*
 * Logs only a throwable's message, not its stack trace, under the accounts tag.
 */
package app.account

internal object AccountsErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        MultipleAccountService.LOG.error("MultiAccountService.accounts {}", e.message)
    }
}
