package com.ecwid.android.data.customers.api.network.objects

import androidx.annotation.Keep

/**
 * The reply to creating or updating a customer; [id] is the created customer's id.
 */
@Keep
data class CustomerUpdateResponse(
    val id: Long = 0
)
