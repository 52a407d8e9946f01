/*
 * Credentials response; profileScopes is mapped from the JSON name profile_scopes through Gson.
 */
package com.ecwid.android.ui.onboarding.data.api.network.objects

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import credentials.AuthToken

@Keep
data class StoreCredentialsResponse(
    val id: Long? = null,
    val token: AuthToken? = null,
    val role: String? = null,
    @SerializedName("profile_scopes") val profileScopes: String? = null,
) {
    /**
     * Success needs both id and token; role and scopes may still be null.
     */
    val isSuccess: Boolean get() = id != null && token != null
}
