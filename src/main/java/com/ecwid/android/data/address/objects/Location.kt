/*
 * Holds a postal address as a parcelable value and derives display text from it. The region and
 * country lookups each take a LocationsRegistry from SoftCacheHolder, building and storing a new
 * one when the soft reference is unset or cleared, so they share one registry while it stays in
 * memory. formatAddress joins the stored fields with those derived names.
 */
package com.ecwid.android.data.address.objects

import android.os.Parcelable
import app.core2.CountryCodes
import java.lang.ref.SoftReference
import kotlinx.parcelize.Parcelize
import app.profile3.LocationsRegistry
import app.profile3.SoftCacheHolder

@Parcelize
data class Location(
    val street: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val countryCode: String? = null,
    val regionCode: String? = null,
    val regionName: String? = null
) : Parcelable {

    enum class RegionType {
        PREDEFINED_REGIONS,
        ARBITRARY_REGIONS,
        WITHOUT_REGIONS;

        companion object
    }

    /** [RegionType] and [regionName], [regionCode] under the names that the customer editor reads them by. */
    typealias RegionsMode = RegionType

    fun getRegionsMode(): RegionsMode = getRegionType()

    val stateName: String?
        get() = regionName
    val stateCode: String?
        get() = regionCode

    /**
     * regionName is not checked, so a Location with only regionName set counts as empty.
     * Factory.empty() also counts as empty, since empty strings pass isNullOrEmpty.
     */
    fun isEmpty(): Boolean {
        return street.isNullOrEmpty()
                && city.isNullOrEmpty()
                && postalCode.isNullOrEmpty()
                && countryCode.isNullOrEmpty()
                && regionCode.isNullOrEmpty()
    }

    /**
     * Lines come in the order street, city, region, postal code, country. Blank parts are dropped,
     * so a region display name of "" leaves no empty line.
     */
    fun formatAddress(): String {
        return listOf(street, city, getRegionDisplayName(), postalCode, getCountryName())
            .filterNot { it.isNullOrBlank() }
            .joinToString("\n")
    }

    /** [getRegionType], [getRegionDisplayName] and [getCountryName] as the address screens read them. */
    val regionType: RegionType
        /**
         * JvmName keeps these getters from clashing with the JVM signatures of getRegionType,
         * getRegionDisplayName and getCountryName.
         */
        @JvmName("regionTypeValue") get() = getRegionType()
    val regionDisplayName: String
        @JvmName("regionDisplayNameValue") get() = getRegionDisplayName()
    val countryName: String?
        @JvmName("countryNameValue") get() = getCountryName()

    fun getRegionType(): RegionType {
        var registry = SoftCacheHolder.ref?.get()
        if (registry == null) {
            registry = LocationsRegistry()
            SoftCacheHolder.ref = SoftReference(registry)
        }
        // Deprecated states are read only when counties has no entry for the code, not when that
        // entry is an empty list.
        val regions = registry.counties.value[countryCode]
            ?: registry.deprecatedStates.value[countryCode]

        return when {
            regions?.isNotEmpty() == true -> RegionType.PREDEFINED_REGIONS
            // A code known to CountryCodes but without regions gives WITHOUT_REGIONS, while any
            // code outside that set gives ARBITRARY_REGIONS.
            CountryCodes.countryCodes.contains(countryCode).not() -> RegionType.ARBITRARY_REGIONS
            else -> RegionType.WITHOUT_REGIONS
        }
    }

    fun getRegionDisplayName(): String {
        var registry = SoftCacheHolder.ref?.get()
        if (registry == null) {
            registry = LocationsRegistry()
            SoftCacheHolder.ref = SoftReference(registry)
        }
        val regions = registry.counties.value[countryCode]
            ?: registry.deprecatedStates.value[countryCode]
        val region = regions?.get(regionCode)
        // Falls back to the raw code, so a regionCode of "X" that is absent from the list gives
        // "X". It returns "" when regionCode is null.
        return region?.name ?: regionCode ?: ""
    }

    fun getCountryName(): String? {
        // The registry is shared through a soft reference so it can be reclaimed under memory pressure.
        var registry = SoftCacheHolder.ref?.get()
        if (registry == null) {
            registry = LocationsRegistry()
            SoftCacheHolder.ref = SoftReference(registry)
        }
        val country = countryCode?.let { registry.findCountry(it) }
        return country?.name ?: countryCode
    }

    object Factory {

        fun empty(): Location {
            return Location("", "", "", "", "", "")
        }
    }

    companion object {
        @JvmStatic
        fun empty(): Location = Factory.empty()

        @JvmField
        val euCountryCodes: List<String> = listOf(
            "AT", "BE", "BG", "CY", "CZ", "DK", "DE", "EE", "ES", "IC", "FI", "FR", "GR", "HR", "HU",
            "IE", "IT", "LV", "LT", "LU", "MT", "MC", "NL", "PL", "PT", "RO", "SE", "SK", "SI"
        )
    }
}
