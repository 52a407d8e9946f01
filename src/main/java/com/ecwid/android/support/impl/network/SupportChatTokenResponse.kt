/*
 * Kept response model carrying the support chat JWT as an AuthToken.
 */
package com.ecwid.android.support.impl.network

import androidx.annotation.Keep
import credentials.AuthToken

@Keep
internal data class SupportChatTokenResponse(
    val supportChatJWT: AuthToken,
)
