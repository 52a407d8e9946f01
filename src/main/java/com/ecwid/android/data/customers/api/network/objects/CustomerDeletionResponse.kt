/*
 * Holds the deletion count returned when customers are deleted.
 */
package com.ecwid.android.data.customers.api.network.objects

import androidx.annotation.Keep

@Keep
data class CustomerDeletionResponse(
    var deleteCount: Long
)
