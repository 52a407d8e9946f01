/*
 * Sends a profile update that carries only formats-and-units data taken from a NumberFormat2, and
 * returns the server's ProfileUpdatedResponse when invoked as a no-argument function.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileRequestBody
import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse

/**
 * Holds its inputs until invoked, so the network call happens only when the caller runs it.
 */
class FormatsAndUnitsRequest(
    private val api: ProfileRepository,
    private val formats: NumberFormat2,
) : () -> ProfileUpdatedResponse {
    /**
     * Only the weight's group and decimal separators are sent.
     */
    override fun invoke(): ProfileUpdatedResponse = api.api.profile.update(
        body = ProfileRequestBody(
            formatsAndUnits = ProfileRequestBody.FormatsAndUnits(
                weightGroupSeparator = formats.groupSeparator,
                weightDecimalSeparator = formats.decimalSeparator,
            )
        )
    )
}
