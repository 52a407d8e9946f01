/*
 * Defers a decline request. Each invoke builds a new Call and passes authorization through as the
 * full header value.
 */
package quatevan

import retrofit2.Call

class DeclineLambda(
  private val service: QuatevanNetworkService,
  private val authorization: String,
  private val userId: String,
  private val originUrl: String,
) : () -> Call<Unit> {

  override fun invoke() = service.userApi.declineUser(authorization, userId, originUrl)
}
