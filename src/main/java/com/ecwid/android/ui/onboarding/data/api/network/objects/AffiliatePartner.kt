/*
 * Payload whose source defaults to "android"; @Keep stops shrinkers renaming it.
 */
package com.ecwid.android.ui.onboarding.data.api.network.objects

import androidx.annotation.Keep

@Keep
data class AffiliatePartner(
    val source: String = "android"
)
