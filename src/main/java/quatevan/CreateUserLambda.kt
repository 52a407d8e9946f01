/*
 * Wraps a create-user request as a no-argument function. Each invoke builds a fresh Call that
 * carries a bearer header and the properties as converted by the service.
 */
package quatevan

import com.ecwid.android.satisfactionmeasure.quatevan.responses.UserResponse

import retrofit2.Call

class CreateUserLambda(
  private val service: QuatevanNetworkService,
  private val accessToken: String,
  private val email: String,
  private val properties: Map<String, Any?>,
) : () -> Call<UserResponse> {
  override fun invoke(): Call<UserResponse> = service.userApi.createUser(
    authorizationHeader = QuatevanNetworkService.bearerHeader(accessToken),
    userEmail = email,
    properties = service.toPropertiesMap(properties),
  )
}
