package com.ecwid.android.ui.onboarding.data.api.network.objects

import androidx.annotation.Keep

/**
 * The body of a store creation request: the merchant who signs up and the partner the sign-up comes from.
 */
@Keep
data class StoreCreationBody(
    val merchant: Merchant,
    val affiliatePartner: AffiliatePartner = AffiliatePartner(),
)
