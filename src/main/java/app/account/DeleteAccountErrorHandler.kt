/*
 * Error callback for account deletion that logs only the throwable's message, not the stack.
 */
package app.account

internal object DeleteAccountErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        MultipleAccountService.LOG.error("MultiAccountService.deleteAccount error {}", e.message)
    }
}
