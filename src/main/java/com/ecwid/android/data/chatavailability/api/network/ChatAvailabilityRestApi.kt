/*
 * Retrofit endpoint that posts the locale to the chat availability path and returns the response
 * body as plain text.
 */
package com.ecwid.android.data.chatavailability.api.network

import com.ecwid.android.data.chatavailability.api.network.objects.ChatAvailabilityRequest
import retrofit.http.Body
import retrofit.http.POST

internal interface ChatAvailabilityRestApi {
    @POST("/onlinechat/available")
    fun chatAvailable(
        @Body request: ChatAvailabilityRequest
    ): String
}
