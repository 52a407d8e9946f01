/*
 * Fetches the application status over the network. It then turns the response's subscription into
 * an ApplicationStatus with a start date, an expiration date and a state looked up by status name.
 */
package subscription

import app.core2.CallExecutor
import app.core2.RetrofitHolder
import app.subscription.ApplicationState
import app.subscription.ApplicationStatus
import com.ecwid.android.data.applicationstatus.api.network.ApplicationStatusResponse
import java.io.IOException
import java.util.Date

class SubscriptionRepository {
    @Throws(IOException::class)
    fun fetchSubscriptionStatus(): ApplicationStatus {
        val applicationStatusResponse = CallExecutor.executeLazily {
            RetrofitHolder.retrofit.create(ApplicationStatusApi::class.java)
                .getApplicationStatus()
        }
        // A missing subscription is replaced by a default-constructed one, so its fields below are
        // read without a null check on it.
        val subscription = applicationStatusResponse.subscription
            ?: ApplicationStatusResponse.Subscription()
        // Absent dates fall back to the epoch, Date(0L), so ApplicationStatus always receives
        // non-null dates.
        val expirationDate = subscription.expirationDate ?: Date(0L)
        val startDate = subscription.startDate ?: Date(0L)
        return ApplicationStatus(
            startDate,
            expirationDate,
            ApplicationState.lookupByStorageName(subscription.status)
        )
    }
}
