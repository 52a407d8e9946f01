package com.ecwid.android.ui.onboarding.data.api.network.objects

import androidx.annotation.Keep

/**
 * Signs the merchant in (or up) with the id token of a Google account.
 */
@Keep
data class GoogleLogin(
    val googleToken: String? = null
)
