/*
 * Builds the query that finds the stored region entity for a region DTO by its localizationId.
 * LocalizationWriter uses it to choose between updating and inserting.
 */
package app.localization3

import app.realm.predicates.equalTo
import com.ecwid.android.data.remotelocaliztion.ZalreToRegionEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.RealmQuery
import zalreto.RegionDto

object RegionIdPredicate : (MutableRealm, RegionDto) -> RealmQuery<ZalreToRegionEntity> {
    override fun invoke(realm: MutableRealm, value: RegionDto): RealmQuery<ZalreToRegionEntity> {
        // The match-all base predicate leaves the localizationId equality as the only filter
        // applied to the region rows.
        return realm.query<ZalreToRegionEntity>("TRUEPREDICATE")
            .equalTo(
                fieldName = "localizationId",
                value = value.localizationId,
            )
    }
}
