/*
 * Sends the currency code, prefix and suffix of the given Currency as one profile update through
 * the owner's API client, and returns the server's response.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileRequestBody
import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse

/** Calls the profile API with currency-related field updates. */
class UpdateProfileFieldsAction(
    private val owner: ProfileRepository,
    private val request: Currency
) : () -> ProfileUpdatedResponse {
    override fun invoke(): ProfileUpdatedResponse {
        return owner.api.client.updateProfile(ProfileRequestBody.forCurrency(
                request.currencyCode,
                request.prefix,
                request.suffix
        ))
    }
}
