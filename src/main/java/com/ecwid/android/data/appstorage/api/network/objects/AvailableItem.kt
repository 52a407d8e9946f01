package com.ecwid.android.data.appstorage.api.network.objects

import androidx.annotation.Keep

/** One store setup step and whether it is done. */
@Keep
data class AvailableItem(
    val name: String,
    val complete: Boolean? = null
)
