package network

import app.profile3.ProfileRepository
import com.ecwid.android.accountsettings.api.network.ProfileRequestBody
import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse

/**
 * The profile update that moves the store's company to another country. The region is cleared with it, as the
 * stored profile's is (ProfileEntityUpdater), so no region of the previous country remains.
 */
class UpdateCountryAction(
    private val repository: ProfileRepository,
    private val countryCode: String,
) : () -> ProfileUpdatedResponse {
    override fun invoke(): ProfileUpdatedResponse =
        repository.api.profile.send(
            ProfileRequestBody(company = ProfileRequestBody.Company(countryCode = countryCode, regionCode = ""))
        )
}
