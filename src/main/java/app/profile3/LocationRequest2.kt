/*
 * Builds a company update from an AddressDraft, sends it and returns the response.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileRequestBody
import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse

internal class LocationRequest2(
    private val repository: ProfileRepository,
    private val locationSource: AddressDraft,
) : () -> ProfileUpdatedResponse {

    override fun invoke(): ProfileUpdatedResponse {
        // Top-level draft fields fill addressLine, city and postalCode2; the nested location fills
        // street, cityName, postalCode and regionCode, which are all null when location is null.
        // No country code is sent.
        val requestBody = ProfileRequestBody(
            company = ProfileRequestBody.Company(
                addressLine = locationSource.addressLine,
                city = locationSource.city,
                street = locationSource.location?.street,
                cityName = locationSource.location?.city,
                postalCode = locationSource.location?.postalCode,
                regionCode = locationSource.location?.regionCode,
                postalCode2 = locationSource.postalCode,
            ),
        )
        return repository.api.profile.send(requestBody)
    }
}
