/*
 * Holds a region's code and name; @JvmField exposes name to Java as a field, not a getter.
 */
package app.profile3

data class Region(val code: String, @JvmField val name: String)
