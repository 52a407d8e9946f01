/*
 * Declares the Retrofit endpoints for an OAuth token grant and for creating, finding, updating,
 * rating and declining end users. Every user endpoint takes the complete Authorization header
 * value from its caller.
 */
package quatevan

import com.ecwid.android.satisfactionmeasure.quatevan.responses.TokenResponse
import com.ecwid.android.satisfactionmeasure.quatevan.responses.UserResponse

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface QuatevanApi {

  @FormUrlEncoded
  @POST("oauth/token")
  fun requestToken(
    @Field("grant_type") grantType: String,
    @Field("client_id") clientId: String,
    @Field("client_secret") clientSecret: String,
  ): Call<TokenResponse>

  /**
   * With encoded = true, Retrofit sends property names and values as given, so they must already
   * be form-encoded.
   */
  @FormUrlEncoded
  @POST("v1/end_users")
  fun createUser(
    @Header("Authorization") authorizationHeader: String,
    @Field("email") userEmail: String,
    @FieldMap(encoded = true) properties: Map<String, String>,
  ): Call<UserResponse>

  /**
   * The email fills a path segment, which Retrofit percent-encodes. The fixed query asks the
   * server to look the user up by email instead of by id.
   */
  @GET("v1/end_users/{user_email}?lookup_by_email=true")
  fun findUserByEmail(
    @Header("Authorization") authorizationHeader: String,
    @Path("user_email") userEmail: String,
  ): Call<UserResponse>

  @FormUrlEncoded
  @PUT("v1/end_users/{user_id}")
  fun updateUser(
    @Header("Authorization") authorizationHeader: String,
    @Path("user_id") userId: String,
    @FieldMap(encoded = true) properties: Map<String, String>,
  ): Call<UserResponse>

  /**
   * Score, text and origin URL go as form fields, and no response value is parsed.
   */
  @FormUrlEncoded
  @POST("v1/end_users/{user_id}/responses")
  fun submitResponse(
    @Header("Authorization") authorizationHeader: String,
    @Path("user_id") userId: String,
    @Field("score") score: Int,
    @Field("text") text: String,
    @Field("origin_url") originUrl: String,
  ): Call<Unit>

  @FormUrlEncoded
  @POST("v1/end_users/{user_id}/declines")
  fun declineUser(
    @Header("Authorization") authorizationHeader: String,
    @Path("user_id") userId: String,
    @Field("origin_url") originUrl: String,
  ): Call<Unit>
}
