/*
 * Defers a survey response submission. Each invoke builds a new Call with score, text and origin
 * URL, and passes authorization through as the full header value.
 */
package quatevan

import retrofit2.Call

class SubmitResponseLambda(
  private val service: QuatevanNetworkService,
  private val authorization: String,
  private val userId: String,
  private val score: Int,
  private val text: String,
  private val originUrl: String,
) : () -> Call<Unit> {

  override fun invoke(): Call<Unit> = service.userApi.submitResponse(authorization, userId, score, text, originUrl)
}
