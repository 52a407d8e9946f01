/*
 * Fetches the support chat JWT string. It creates the token API from the shared Retrofit instance
 * and runs its call through CallExecutor.
 */
package support.chat.network

import app.core2.CallExecutor
import app.core2.RetrofitHolder
import java.io.IOException

class SupportChatTokenRepository {

    @Throws(IOException::class)
    suspend fun fetchSupportChatToken(): String {
        val supportChatTokenResponse = CallExecutor.executeCatching {
            val api = RetrofitHolder.retrofit.create(SupportChatTokenApi::class.java)
            api.requestSupportChatToken()
        }
        return supportChatTokenResponse.supportChatJWT.value
    }

}
