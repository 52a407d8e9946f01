/*
 * When invoked, sends a profile update that holds only the grouping and decimal separators taken
 * from the given NumberFormat2, and returns the response.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileRequestBody
import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse

/** Calls the profile API with number-format field updates. */
class UpdateFormatsAction(
    private val owner: ProfileRepository,
    private val formatter: NumberFormat2
) : () -> ProfileUpdatedResponse {
    override fun invoke(): ProfileUpdatedResponse {
        // The formatter's groupSeparator becomes thousandsSeparator. No other part of the request
        // body is set.
        val formatsAndUnits = ProfileRequestBody.FormatsAndUnits(
                thousandsSeparator = formatter.groupSeparator,
                decimalSeparator = formatter.decimalSeparator
        )
        return owner.api.client.updateProfile(ProfileRequestBody(
                formatsAndUnits = formatsAndUnits
        ))
    }
}
