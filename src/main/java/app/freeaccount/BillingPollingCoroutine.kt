package app.freeaccount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class BillingPollingCoroutine(private val owner: FreeAccountViewModel) {
	suspend fun run(scope: CoroutineScope) {
		// Reloads the account's settings every 20 seconds until the scope is cancelled; delay also
		// stops on cancellation.
		while (scope.isActive) {
			owner.repository.fetchSettings()
			kotlinx.coroutines.delay(20000L)
		}
	}
}
