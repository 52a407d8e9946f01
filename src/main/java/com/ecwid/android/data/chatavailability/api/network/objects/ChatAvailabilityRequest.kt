/*
 * Request body for the chat availability call; @Keep preserves its field name for serialization.
 */
package com.ecwid.android.data.chatavailability.api.network.objects

import androidx.annotation.Keep

@Keep
data class ChatAvailabilityRequest(val locale: String)
