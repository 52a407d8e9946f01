/*
 * Holds a name, email and phone as plain strings.
 */
package app.customer

data class ContactInfo(
    val name: String,
    val email: String,
    val phone: String
)
