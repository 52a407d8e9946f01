/*
 * Sends a profile update whose body holds only the settings closed flag, and returns the server
 * response when invoked.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileRequestBody
import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse

class SettingsRequest(
    private val api: ProfileRepository,
    private val closed: Boolean,
) : () -> ProfileUpdatedResponse {
    override fun invoke(): ProfileUpdatedResponse = api.api.profile.update(
        body = ProfileRequestBody(
            settings = ProfileRequestBody.Settings(closed = closed)
        )
    )
}
