/*
 * Wraps a company-name change as a callable: invoking it sends an account update holding only the
 * company name through the repository's profile API and returns the server's response.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileRequestBody
import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse

class CompanyProfileRequest(
    private val repository: ProfileRepository,
    private val companyName: String,
) : () -> ProfileUpdatedResponse {

    override fun invoke(): ProfileUpdatedResponse {
        return repository.api.profile.updateProfile(
            ProfileRequestBody(
                account = ProfileRequestBody.Company(
                    companyName = companyName,
                )
            )
        )
    }
}
