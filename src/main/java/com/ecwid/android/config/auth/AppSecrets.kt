package com.ecwid.android.config.auth

import com.ecwid.android.AppResources
import com.ecwid.android.app.R

/**
 * The app's client secret that the sign-in and store creation calls send with the client id. It is a setting of the
 * build (the string resource ecwid_auth_secret_key), not a value written in the code.
 */
object AppSecrets {

    fun secretKey(): String = AppResources.DimensionHelper.loadString(R.string.ecwid_auth_secret_key)
}
