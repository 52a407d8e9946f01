/*
 * Holds the nullable store id, access token, role and scope strings of a result.
 */
package app.auth4

data class AuthResult(
    val storeId: Long?,
    val accessToken: String?,
    val role: String?,
    val scope: String?,
    val profileScopes: String?,
)
