/*
 * Sends the given WeightUnit's name to the API's profileUnit call and returns that call's result.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileRequestBody

internal class ProfileRequestLambda(
    private val client: ProfileRepository,
    private val action: WeightUnit,
) : () -> Any? {
    override fun invoke(): Any {
        return client.api.profileUnit(ProfileRequestBody.forWeightUnit(action.name));
    }

}
