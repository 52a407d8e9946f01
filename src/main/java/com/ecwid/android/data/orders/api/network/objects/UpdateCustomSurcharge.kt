package com.ecwid.android.data.orders.api.network.objects

import androidx.annotation.Keep

/** One custom surcharge of an order update. */
@Keep
data class UpdateCustomSurcharge(
    val id: String? = null,
    val value: Double? = null,
    val type: String? = null,
    val total: Double? = null,
    val description: String? = null,
    val descriptionTranslated: String? = null,
    val taxable: Boolean? = null,
)
