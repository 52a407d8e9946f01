/*
 * Loads every stored region of one language as region DTOs, copying each entity's fields. The
 * result is flat across countries, unlike CountriesWithRegionsLoader, which groups regions under
 * their country.
 */
package app.localization3

import app.realm.predicates.equalTo
import com.ecwid.android.data.remotelocaliztion.ZalreToRegionEntity
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query
import zalreto.RegionDto

class RegionsLoader(val langCode: String) : (Realm) -> List<RegionDto> {
    override fun invoke(realm: Realm): List<RegionDto> {
        // Filtering by langCode alone returns regions of all countries; a language with no stored
        // regions yields an empty list.
        return realm.query<ZalreToRegionEntity>()
            .equalTo(
                fieldName = "langCode",
                value = langCode,
            )
            .find()
            .map {
                RegionDto(
                    langCode = it.langCode,
                    countryCode = it.countryCode,
                    regionCode = it.regionCode,
                    regionName = it.regionName,
                )
            }
    }
}
