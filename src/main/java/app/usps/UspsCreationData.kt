/*
 * An immutable value pairing a name with an availability flag.
 */
package app.usps

data class UspsCreationData(
    val name: String,
    val available: Boolean
)
