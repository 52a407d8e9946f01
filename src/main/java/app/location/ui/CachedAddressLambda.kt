/*
 * Returns a copy of the request with its state name replaced by the matching state code from a
 * softly cached registry.
 */
package app.location.ui

import java.lang.ref.SoftReference
import app.profile3.LocationValue
import app.profile3.LocationsRegistry
import app.profile3.SoftCacheHolder

internal class CachedAddressLambda(
    val presenter: AccountSettingsPresenter,
    val request: LocationValue
) : Function0<LocationValue> {

    override fun invoke(): LocationValue {

        // Recreates and re-caches the registry once the soft reference has been cleared.
        val registry = SoftCacheHolder.ref?.get() ?: LocationsRegistry().also { r ->
            SoftCacheHolder.ref = SoftReference(r)
        }

        val cr = this.request

        var states = registry.counties.value[cr.countryCode]
        // Deprecated states are used only as a fallback.
        if (states == null)
            states = registry.deprecatedStates.value[cr.countryCode]

        var stateName = cr.state

        // An unmatched name becomes "", while an empty or missing state map keeps the name as it
        // is.
        if (!states.isNullOrEmpty()) {
            stateName = states.values.firstOrNull {
                it.name == stateName
            }?.code ?: ""
        }

        return LocationValue(
            cr.address,
            cr.city,
            cr.zip,
            stateName,
            cr.countryCode,
            cr.countryName
        )

    }

}
