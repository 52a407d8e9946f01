/*
 * Sends a profile update that sets only the date format, read from the DateFormat2's format
 * property at invoke time, and returns the response.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileRequestBody
import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse

internal class FormatRequest(
    private val repository: ProfileRepository,
    private val formatSource: DateFormat2,
) : () -> ProfileUpdatedResponse {

    override fun invoke(): ProfileUpdatedResponse {
        return repository.api.profile.send(ProfileRequestBody.withDateFormat(formatSource.format))
    }
}
