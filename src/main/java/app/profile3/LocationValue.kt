/*
 * Holds an address as strings that default to empty; Serializable so instances can be passed
 * whole.
 */
package app.profile3

import java.io.Serializable

data class LocationValue(
    val address: String = "",
    val city: String = "",
    val zip: String = "",
    val state: String = "",
    val countryCode: String = "",
    val countryName: String = "",
) : Serializable
