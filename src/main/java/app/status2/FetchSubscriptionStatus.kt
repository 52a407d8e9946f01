/*
 * Loads the application status from the subscription repository by running an ApiCall built from
 * the repository and 1 through CallExecutor.executeLazily and casting the result to
 * ApplicationStatusResponse. A missing subscription becomes an empty Subscription, and a missing
 * start or expiration date falls back to Date(0L), the epoch. The state is looked up from the
 * subscription's status string.
 */
package app.status2

import com.ecwid.android.data.applicationstatus.api.network.ApplicationStatusResponse
import app.core2.CallExecutor
import java.util.Date
import app.pricing.wholesale.ApiCall
import subscription.SubscriptionRepository
import app.subscription.ApplicationState
import app.subscription.ApplicationStatus

internal class FetchSubscriptionStatus(val receiver: SubscriptionRepository) :
    Function0<ApplicationStatus> {
    override fun invoke(): ApplicationStatus {
        val call = CallExecutor.executeLazily(ApiCall<retrofit2.Call<ApplicationStatusResponse>>(receiver, 1)) as ApplicationStatusResponse
        val subscription = call.subscription ?: ApplicationStatusResponse.Subscription()
        return ApplicationStatus(
            subscription.startDate ?: Date(0L),
            subscription.expirationDate ?: Date(0L),
            ApplicationState.Companion.lookupByStorageName(subscription.status),
        )
    }
}
