package com.ecwid.android.data.auth.api.network.objects

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The OAuth token endpoint's answer to a code exchange (app.auth.oauth.AuthTokenApi): the store, its token and the granted scopes. */
@Keep
data class AuthResponse(
    @SerializedName("store_id") val storeId: Long? = null,
    @SerializedName("access_token") val accessToken: String? = null,
    val role: String? = null,
    val scope: String? = null,
    @SerializedName("profile_scopes") val profileScopes: String? = null,
)
