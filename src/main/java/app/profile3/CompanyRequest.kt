/*
 * Sends one profile update carrying a company address taken from a LocationValue and returns the
 * server's response; as a no-argument function it does nothing until invoked.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileRequestBody
import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse

internal class CompanyRequest(
    private val company: LocationValue,
    private val repository: ProfileRepository,
) : () -> ProfileUpdatedResponse {

    override fun invoke(): ProfileUpdatedResponse {
        // Field names are remapped: address goes to street, zip to postalCode and state to
        // regionCode, while countryName is not sent.
        val requestBody = ProfileRequestBody(
            company = ProfileRequestBody.Company(
                street = company.address,
                cityName = company.city,
                countryCode = company.countryCode,
                postalCode = company.zip,
                regionCode = company.state,
            ),
        )
        return repository.api.profile.send(requestBody)
    }
}
