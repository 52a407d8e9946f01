package com.ecwid.android.data.address.objects

import app.profile3.CacheRegistry
import app.profile3.Country
import app.profile3.Region
import app.profile3.SoftCacheHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** An address shown with the countries and regions that the localization sync keeps in CacheRegistry. */
class LocationTest {

    @Before
    fun fillCachesAsTheSyncDoes() {
        CacheRegistry.primaryCache.clear()
        CacheRegistry.primaryCache["US"] = Country("US", "United States of America")
        CacheRegistry.secondaryCache.clear()
        CacheRegistry.secondaryCache["US"] = mapOf("NY" to Region("NY", "New York"))
        SoftCacheHolder.ref = null
    }

    @After
    fun clearCaches() {
        CacheRegistry.primaryCache.clear()
        CacheRegistry.secondaryCache.clear()
        SoftCacheHolder.ref = null
    }

    @Test
    fun addressNamesTheSyncedRegionAndCountry() {
        val location = Location("5th Avenue 1", "New York", "10001", "US", "NY")

        assertEquals(Location.RegionType.PREDEFINED_REGIONS, location.getRegionType())
        assertEquals("5th Avenue 1\nNew York\nNew York\n10001\nUnited States of America", location.formatAddress())
    }

    @Test
    fun regionTypeFollowsTheCountry() {
        // No synced list: free text, but for the countries that have no regions at all.
        assertEquals(Location.RegionType.ARBITRARY_REGIONS, Location(countryCode = "DE").getRegionType())
        assertEquals(Location.RegionType.WITHOUT_REGIONS, Location(countryCode = "VA").getRegionType())
        // An unknown region code is shown as it is.
        assertEquals("XX", Location(countryCode = "US", regionCode = "XX").getRegionDisplayName())
    }
}
