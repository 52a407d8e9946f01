package app.freeaccount

class BillingCheckCoroutine(private val owner: FreeAccountViewModel) {
	suspend fun run() {
		owner.settings.launchSuspend()
		// The reload waits until launchSuspend has completed.
		owner.app.reload()
	}
}
