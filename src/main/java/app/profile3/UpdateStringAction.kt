/*
 * Sends the stored string as a profile update built by ProfileRequestBody.forStringValue, through
 * the owner's API client, and returns the response.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileRequestBody
import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse

/** Calls the profile API with a string value update. */
class UpdateStringAction(
    private val owner: ProfileRepository,
    private val value: String
) : () -> ProfileUpdatedResponse {
    override fun invoke(): ProfileUpdatedResponse {
        return owner.api.client.updateProfile(ProfileRequestBody.forStringValue(value))
    }
}
