/*
 * Syncs one language's countries and regions into Realm in a single write transaction. For each
 * list, entities found by localizationId are updated in place and missing ones are inserted. Then
 * that language's stored rows whose ids are absent from the matching id list are deleted.
 * Countries are handled completely before regions begin.
 */
package app.localization3

import app.realm.predicates.delete
import app.realm.predicates.equalTo
import app.realm.predicates.findFirst
import app.realm.predicates.notInCollection
import app.realm.util.UploadingImageRealmWriter
import com.ecwid.android.data.remotelocaliztion.ZalreToCountryEntity
import com.ecwid.android.data.remotelocaliztion.ZalreToRegionEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query
import zalreto.CountryLocalization
import zalreto.RegionDto

/**
 * countryIds and regionIds must contain the localizationId of every entry in countries and regions
 * respectively; an entry left out is inserted or updated and then deleted by the cleanup in the
 * same call. Regions arrive as their own list, not from each country's states.
 */
class LocalizationWriter(
    val countries: List<CountryLocalization>,
    val syncTasks: LocalizationSyncTasks,
    val langCode: String,
    val countryIds: ArrayList<String>,
    val regions: ArrayList<RegionDto>,
    val regionIds: ArrayList<String>,
) : (MutableRealm) -> Unit {

    override fun invoke(realm: MutableRealm) {
        val country = syncTasks.countrySync.value
        // Update stored entities in place, insert the missing ones
        countries.forEach { c ->
            val existing = country.factory(realm, c).findFirst()
            val binding = country.mapper
            if (existing != null) {
                binding.binding.update(c, existing)
            } else {
                UploadingImageRealmWriter.write(realm, binding.creator(c))
            }
        }
        // Drop entries of this language that are no longer present
        realm.query<ZalreToCountryEntity>()
            .equalTo("langCode", langCode)
            .notInCollection("localizationId", countryIds)
            .delete(realm, null)

        // Regions are matched by their own localizationId, independent of country rows, so
        // deleting a country above leaves its regions in place; only regionIds decides which
        // regions are kept.
        val region = syncTasks.regionSync.value
        regions.forEach { r ->
            val existing = region.factory(realm, r).findFirst()
            val binding = region.mapper
            if (existing != null) {
                binding.binding.update(r, existing)
            } else {
                UploadingImageRealmWriter.write(realm, binding.creator(r))
            }
        }
        // Scoped to langCode so regions stored for other languages survive this sync.
        realm.query<ZalreToRegionEntity>()
            .equalTo("langCode", langCode)
            .notInCollection("localizationId", regionIds)
            .delete(realm, null)
    }
}
