/*
 * Retrofit GET endpoint that returns the support chat token response for a store's profile.
 */
package support.chat.network

import com.ecwid.android.support.impl.network.SupportChatTokenResponse
import retrofit2.http.GET as GetRequest
import retrofit2.Call

internal interface SupportChatTokenApi {
    @GetRequest("api/v3/{storeId}/profile/support-chat-token")
    fun requestSupportChatToken(): Call<SupportChatTokenResponse>
}
