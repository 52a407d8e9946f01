/*
 * Caches an access token from the client-credentials grant and fetches a new one only after the
 * cached one expires. getAccessToken is the entry point and stores what requestToken returns.
 */
package quatevan

import app.core2.CallExecutor

import com.ecwid.android.satisfactionmeasure.quatevan.responses.TokenResponse

import org.joda.time.LocalDateTime

class TokenManager(
  val credentials: ClientCredentials,
  val api: QuatevanApi,
) {

  var tokenData: TokenData? = null

  suspend fun getAccessToken(): String {
    val now = LocalDateTime.now()
    // The token is reused until now is after expiresAt. Expiry counts from the time read before
    // the request, so a token with expiresIn 3600 fetched at 10:00 lasts until 11:00.
    tokenData?.takeIf { !now.isAfter(it.expiresAt)}?.let { return it.accessToken }

    val response = requestToken()
    val token = response.accessToken.value
    tokenData = TokenData(token, now.plusSeconds(response.expiresIn))
    return token
  }

  suspend fun requestToken(): TokenResponse = CallExecutor.execute {
    api.requestToken(
      "client_credentials",
      credentials.clientId,
      credentials.clientSecret,
    )
  }

  data class TokenData(val accessToken: String, val expiresAt: LocalDateTime) {
    override fun toString(): String = "TokenData(accessToken=${if (accessToken.isEmpty()) "" else "***"}, tokenExpiresAt=$expiresAt)"
  }
}
