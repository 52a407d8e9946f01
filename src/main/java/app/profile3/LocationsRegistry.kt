/*
 * Looks up countries and currencies by code in lazily loaded current lists, falling back to
 * deprecated lists when the current list has no match. Each map is built on the first read of its
 * value, and a deprecated list is loaded only after a lookup misses in the current one.
 */
package app.profile3

import com.ecwid.android.accountsettings.model.locations.LocationsFallbackFactory

class LocationsRegistry {

    internal val countries: Lazy<Map<String, Country>> =
        lazy { LocationDataHolder.countries.toMap() }

    // Fallback lists of deprecated locations, used when a code is missing from the current lists.
    internal val deprecatedCounties: Lazy<Map<String, Country>> =
        lazy { LocationsFallbackFactory.loadDeprecatedCounties() }

    internal @JvmField val counties: Lazy<Map<String, Map<String, Region>>> =
        lazy { LocationDataHolder.counties.toMap() }

    // for deprecated fallback
    internal @JvmField val deprecatedStates: Lazy<Map<String, Map<String, Region>>> =
        lazy { LocationsFallbackFactory.loadDeprecatedStates() }

    internal val states: Lazy<Map<String, Currency>> =
        lazy { LocationDataHolder.states.toMap() }

    // for deprecated fallback
    internal val deprecatedCurrencies: Lazy<Map<String, Currency>> =
        lazy { LocationsFallbackFactory.loadDeprecatedCurrencies() }

    fun findCountry(countryCode: String): Country? =
        countries.value[countryCode] ?: deprecatedCounties.value[countryCode]

    /**
     * Scans every value of states in order and returns the first with a matching currencyCode;
     * only if none matches does it scan the deprecated currencies the same way.
     */
    fun findRegionByCode(currencyCode: String): Currency? {
        return states.value.values
            .find { it.currencyCode == currencyCode } ?: deprecatedCurrencies.value.values
            .find { it.currencyCode == currencyCode }
    }

    /**
     * Matches on the map key rather than the currencyCode field.
     */
    fun findRegion(currencyCode: String): Currency? =
        states.value[currencyCode] ?: deprecatedCurrencies.value[currencyCode]
}
