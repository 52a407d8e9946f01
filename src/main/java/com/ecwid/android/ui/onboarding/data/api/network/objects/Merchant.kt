/*
 * Merchant fields for a login or sign-up request, every one optional.
 */
package com.ecwid.android.ui.onboarding.data.api.network.objects

import androidx.annotation.Keep
import io.sentry.config.b_2

@Keep
data class Merchant(
    val email: String? = null,
    val name: String? = null,
    val password: String? = null,
    val ip: String? = null,
    val googleLogin: GoogleLogin? = null,
    val appleLogin: AppleLogin? = null,
) {
    /**
     * Shows email and name only through b_2.a and prints ip as is. Password and both social logins
     * are left out.
     */
    override fun toString(): String {
        return "Merchant(email = ${b_2.a(email)}, " +
                "name = ${b_2.a(name)}, " +
                "ip = $ip" +
                ")"
    }
}
