/*
 * Holds one order status as received; every field is nullable, so absent values arrive as null.
 */
package com.ecwid.android.data.orderstatus.objects

import androidx.annotation.Keep

@Keep
data class OrderStatusResponse(
    val statusId: String?,
    val orderStatusType: String?,
    val enabled: Boolean?,
    val defaultStatus: Boolean?,
    val sendNotificationWhenStatusIsAssigned: Boolean?,
    val name: String?,
    val nameTranslations: Map<String, String>?
)
