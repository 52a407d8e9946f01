/*
 * Retrofit endpoint that returns the Intercom user hash for a platform, sent as the platform query
 * parameter, such as "android".
 */
package app.intercom

import com.ecwid.android.analytics.intercom.IntercomHashResponse
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

interface UserHashApi {
    @f_2("api/v3/{storeId}/profile/intercom-user-hash")
    suspend fun fetchUserHash(@t_2("platform") platform: String): IntercomHashResponse
}
