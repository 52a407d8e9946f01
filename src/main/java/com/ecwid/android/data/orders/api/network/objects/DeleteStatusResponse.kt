/*
 * Holds the number of orders deleted, which defaults to zero when absent.
 */
package com.ecwid.android.data.orders.api.network.objects

import androidx.annotation.Keep

@Keep
data class DeleteStatusResponse(
    val deleteCount: Int = 0,
)
