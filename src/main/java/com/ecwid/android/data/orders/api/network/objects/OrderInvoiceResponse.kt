/*
 * Holds an order invoice string, which defaults to null when absent.
 */
package com.ecwid.android.data.orders.api.network.objects

import androidx.annotation.Keep

@Keep
data class OrderInvoiceResponse (
    val invoice:String? = null)
