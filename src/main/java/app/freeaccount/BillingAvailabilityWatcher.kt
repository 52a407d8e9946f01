/*
 * Feeds each non-null billing availability value from the owner's billing into its trialState; run
 * suspends for as long as that collection lasts.
 */
package app.freeaccount

import app.billing.resolution.AvailabilityChannel as BillingAvailability
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

class BillingAvailabilityWatcher(private val owner: FreeAccountViewModel) {

	class AvailabilityCollector(private val owner: FreeAccountViewModel) : FlowCollector<BillingAvailability> {
		override suspend fun emit(value: BillingAvailability) {
			owner.trialState = value

			// Stored values refresh the trial state only while the owner is loading.
			if (owner.loading) {
				owner.updateTrialState()
			}
		}
	}

	suspend fun run() {
		owner.billing.availabilityState
			.filterNotNull()
			.collect(AvailabilityCollector(owner))
	}
}
