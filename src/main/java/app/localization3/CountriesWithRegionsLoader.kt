/*
 * Reads one language's stored countries and regions and joins them into country localizations,
 * each carrying its own region list. Regions are queried once before the country loop. Each
 * country then scans that same result for matching country codes, so the cost is two queries plus
 * one linear pass over the regions per country.
 */
package app.localization3

import app.realm.predicates.equalTo
import com.ecwid.android.data.remotelocaliztion.ZalreToCountryEntity
import com.ecwid.android.data.remotelocaliztion.ZalreToRegionEntity
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query
import zalreto.CountryLocalization
import zalreto.RegionDto

class CountriesWithRegionsLoader(val langCode: String) : (Realm) -> List<CountryLocalization> {
    override fun invoke(realm: Realm): List<CountryLocalization> {
        val regionQuery = realm.query<ZalreToRegionEntity>()
            .equalTo("langCode", langCode)
        // Fetched once outside the map so the per-country filter reuses one result instead of
        // querying again for each country.
        val regions = regionQuery.find()

        val realmQuery = realm.query<ZalreToCountryEntity>()
            .equalTo("langCode", langCode)
        return realmQuery.find()
            .map {
                val countryCode = it.countryCode
                // A country with no matching region gets an empty list. A region whose countryCode
                // matches no stored country of this language appears in no result.
                val states = regions.filter { region ->
                    region.countryCode == countryCode
                }

                CountryLocalization(
                    it.langCode,
                    it.countryCode,
                    it.countryName,
                    states.mapTo(ArrayList()) { region ->
                        RegionDto(
                            langCode = region.langCode,
                            countryCode = region.countryCode,
                            regionCode = region.regionCode,
                            regionName = region.regionName,
                        )
                    },
                )
            }
    }
}
