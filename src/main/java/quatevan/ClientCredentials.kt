/*
 * Holds OAuth client id and secret; printing masks the secret.
 */
package quatevan

data class ClientCredentials(val clientId: String, val clientSecret: String) {
  override fun toString(): String = "QuatevanCredentialsSource(clientId=$clientId, secret=***)"
}
