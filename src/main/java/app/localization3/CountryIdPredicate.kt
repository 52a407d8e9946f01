/*
 * Builds the query that finds the stored country entity for a country localization by matching the
 * entity's localizationId against the localization's key.
 */
package app.localization3

import app.realm.predicates.equalTo
import com.ecwid.android.data.remotelocaliztion.ZalreToCountryEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.RealmQuery
import zalreto.CountryLocalization

object CountryIdPredicate : (MutableRealm, CountryLocalization) -> RealmQuery<ZalreToCountryEntity> {
    override fun invoke(realm: MutableRealm, value: CountryLocalization): RealmQuery<ZalreToCountryEntity> {
        // Starts from a match-all predicate so the equality filter alone decides which rows are
        // returned.
        return realm.query<ZalreToCountryEntity>("TRUEPREDICATE")
            .equalTo("localizationId", value.key)
    }
}
