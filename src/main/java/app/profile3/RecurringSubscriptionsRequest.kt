/*
 * Sends a profile update whose body holds only recurring subscriptions with enabled set to true,
 * and returns the response.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileRequestBody
import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse

internal class RecurringSubscriptionsRequest(
    private val repository: ProfileRepository,
) : () -> ProfileUpdatedResponse {

    override fun invoke(): ProfileUpdatedResponse {
        val requestBody = ProfileRequestBody(
            settings = ProfileRequestBody.Settings(
                recurringSubscriptionsSettings = ProfileRequestBody.RecurringSubscriptionsSettings(
                    enabled = true
                )
            )
        )
        return repository.api.profile.send(requestBody)
    }
}
