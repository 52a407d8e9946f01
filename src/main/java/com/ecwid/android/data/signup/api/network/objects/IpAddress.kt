package com.ecwid.android.data.signup.api.network.objects

import androidx.annotation.Keep

/**
 * The device's public IP address as the lookup service reports it ({"ip": "..."}).
 */
@Keep
data class IpAddress(
    val ip: String? = null
)
