package com.ecwid.android.data.shippingmethods.api.network.objects

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The body that adds the USPS shipping option to the store's profile: its title and whether
 * checkout offers it.
 */
@Keep
data class UspsCreationRequestData(
    @SerializedName("title")
    val name: String,
    val enabled: Boolean
)
