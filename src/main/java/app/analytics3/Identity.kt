/*
 * Describes a user identity; every field defaults to null or empty.
 */
package app.analytics3

data class Identity(
    val userId: String? = null,
    val deviceId: String? = null,
    val userProperties: Map<String, Any> = emptyMap()
)
