/*
 * Builds a single-flag request body from the stored flag, sends it through the owner's API client,
 * and returns the server's response to the caller.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileRequestBody
import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse

/** Calls the profile API with a boolean flag update. */
class UpdateFlagAction(
    private val owner: ProfileRepository,
    private val flag: Boolean
) : () -> ProfileUpdatedResponse {
    override fun invoke(): ProfileUpdatedResponse {
        return owner.api.client.updateProfile(
            ProfileRequestBody.forSingleFlag(flag)
        )
    }
}
