/*
 * Wraps a decoded LocationValue so it can travel as a LocationEvent.
 */
package app.profile3

internal data class LocationDecoded(
    val location: LocationValue,
) : LocationEvent()
