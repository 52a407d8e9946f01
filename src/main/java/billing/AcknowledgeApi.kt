/*
 * Declares a Retrofit POST call that sends an AcknowledgeBody and returns the raw response body.
 */
package billing

import com.ecwid.android.data.billing.acknowledgement.model.AcknowledgeBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2

interface AcknowledgeApi {

    @o_2("acknowledge/{storeId}")
    fun acknowledge(@a_2 acknowledgeBody: AcknowledgeBody): Call<ResponseBody>

}
