/*
 * Sends a profile update built from the TimeFormat's format value through
 * ProfileRequestBody.fromFormat, and returns the response when invoked.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileRequestBody
import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse

class TimeFormatRequest(
    private val api: ProfileRepository,
    private val timeFormat: TimeFormat,
) : () -> ProfileUpdatedResponse {
    override fun invoke(): ProfileUpdatedResponse = api.api.profile.update(
        body = ProfileRequestBody.fromFormat(timeFormat.format)
    )
}
