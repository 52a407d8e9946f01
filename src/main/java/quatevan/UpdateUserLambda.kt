/*
 * Defers a user update. Each invoke builds a new PUT Call for userId with a bearer header and the
 * properties as converted by the service.
 */
package quatevan

import com.ecwid.android.satisfactionmeasure.quatevan.responses.UserResponse

import retrofit2.Call

class UpdateUserLambda(
  private val service: QuatevanNetworkService,
  private val accessToken: String,
  private val userId: String,
  private val properties: Map<String, Any?>,
) : () -> Call<UserResponse> {

  override fun invoke(): Call<UserResponse> = service.userApi.updateUser(
    authorizationHeader = QuatevanNetworkService.bearerHeader(accessToken),
    userId = userId,
    properties = service.toPropertiesMap(properties),
  )
}
