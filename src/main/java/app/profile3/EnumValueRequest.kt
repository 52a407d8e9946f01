/*
 * Sends a profile update that sets only the length unit, passing the enum constant's name as the
 * value, and returns the response.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileRequestBody
import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse

internal class EnumValueRequest(
    private val repository: ProfileRepository,
    private val unit: LengthUnit,
) : () -> ProfileUpdatedResponse {

    override fun invoke(): ProfileUpdatedResponse {
        return repository.api.profile.send(ProfileRequestBody.withLengthUnit(unit.name))
    }
}
