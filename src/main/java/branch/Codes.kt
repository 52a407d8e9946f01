/*
 * Holds an optional Android code, null when none was given.
 */
package branch

data class Codes(
    val androidCode: String? = null
)
