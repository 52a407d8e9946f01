/*
 * Name and value of a business registration identifier, both nullable.
 */
package app.merchant

data class BusinessRegistrationId(
    val name: String? = null,

    val value: String? = null
)
