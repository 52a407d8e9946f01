/*
 * Holds the merchant fields sent at signup; its string form masks any password as *** and leaves
 * out the Google login.
 */
package com.ecwid.android.data.signup.api.network.objects

import androidx.annotation.Keep
import com.ecwid.android.ui.onboarding.data.api.network.objects.GoogleLogin

@Keep
class Merchant {
    var email = ""
    var name = ""
    var password: String? = null
    var ip: String? = null
    var googleLogin: GoogleLogin? = null


    override fun toString(): String {
        return "email = $email, name = $name, password = ${if (password == null) "null" else "***"}, ip = $ip"
    }
}
