/*
 * Login body. The default scope is read from string resources each time a LoginBody is built.
 */
package com.ecwid.android.ui.onboarding.data.api.network.objects

import androidx.annotation.Keep
import com.ecwid.android.AppResources
import auth.R as AuthR

@Keep
data class LoginBody(
    val merchant: Merchant = Merchant(),
    val scope: String = AppResources.context.getString(AuthR.string.ecwid_auth_scope),
)
