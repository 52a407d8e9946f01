package com.ecwid.android.ui.onboarding.data.api.network.objects

import androidx.annotation.Keep

/**
 * Signs the merchant in (or up) with the identity token of an Apple account.
 */
@Keep
data class AppleLogin(
    val appleToken: String? = null
)
