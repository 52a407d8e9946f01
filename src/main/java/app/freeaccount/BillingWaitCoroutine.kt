/*
 * Its run only asks the owner's billing to invalidate availability.
 */
package app.freeaccount

class BillingWaitCoroutine(private val owner: FreeAccountViewModel) {
	suspend fun run() {
		owner.billing.invalidateAvailability()
	}
}
