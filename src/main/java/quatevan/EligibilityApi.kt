/*
 * Declares one Retrofit endpoint that posts the account token, email and user creation time as
 * form fields to eligible.json.
 */
package quatevan

import com.ecwid.android.satisfactionmeasure.quatevan.responses.EligibleResponse

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface EligibilityApi {

  @FormUrlEncoded
  @POST("eligible.json")
  fun checkEligibility(
    @Field("account_token") token: String,
    @Field("email") email: String,
    @Field("end_user_created_at") userCreatedAt: Long
  ): Call<EligibleResponse>
}
