package network

import app.profile3.ProfileRepository
import com.ecwid.android.accountsettings.api.network.ProfileRequestBody
import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse

/** The profile update that sets the region (state or province) of the store's company. */
class UpdateRegionAction(
    private val repository: ProfileRepository,
    private val regionCode: String,
) : () -> ProfileUpdatedResponse {
    override fun invoke(): ProfileUpdatedResponse =
        repository.api.profile.send(ProfileRequestBody(company = ProfileRequestBody.Company(regionCode = regionCode)))
}
