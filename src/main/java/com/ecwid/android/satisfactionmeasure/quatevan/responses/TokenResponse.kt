/*
 * Maps the token JSON keys access_token, token_type, expires_in and scope onto typed fields, and
 * @Keep stops shrinking from breaking that mapping.
 */
package com.ecwid.android.satisfactionmeasure.quatevan.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
import credentials.AuthToken

@Keep
data class TokenResponse(
    @field:b_2("access_token") val accessToken: AuthToken,
    @field:b_2("token_type") val tokenType: String,
    @field:b_2("expires_in") val expiresIn: Int,
    @field:b_2("scope") val scope: String
)
