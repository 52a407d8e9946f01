/*
 * Builds the query that finds the stored currency entity for a currency DTO by its localizationId.
 * CurrencyWriter uses it to decide between updating and inserting.
 */
package app.localization3

import app.realm.predicates.equalTo
import com.ecwid.android.data.remotelocaliztion.ZalreToCurrencyEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.RealmQuery
import zalreto.CurrencyDto

object CurrencyIdPredicate : (MutableRealm, CurrencyDto) -> RealmQuery<ZalreToCurrencyEntity> {
    override fun invoke(realm: MutableRealm, value: CurrencyDto): RealmQuery<ZalreToCurrencyEntity> {
        // The match-all base predicate leaves the localizationId equality as the only condition.
        // If duplicates exist, callers that take the first match see only one of them.
        return realm.query<ZalreToCurrencyEntity>("TRUEPREDICATE")
            .equalTo(
                fieldName = "localizationId",
                value = value.localizationId,
            )
    }
}
