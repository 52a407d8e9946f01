/*
 * Builds a state reducer that copies a TodayState with isAnyBillingAvailable set from whether the
 * given channel has any billing available, and leaves every other field as it was.
 */
package app.dashboard.today

import app.billing.anyAvailable
import app.billing.resolution.AvailabilityChannel

internal class PaymentStateUpdater(
    private val where: AvailabilityChannel,
) : (TodayState) -> TodayState {

    override fun invoke(currentState: TodayState): TodayState =
        currentState.copy(isAnyBillingAvailable = where.anyAvailable())
}
