/*
 * Syncs one language's currencies into Realm inside a write transaction. Each currency updates the
 * entity found by its localizationId, or a new entity is inserted. Afterwards, stored entities of
 * that language whose ids are missing from currencyIds are deleted, so rows of other languages are
 * never touched.
 */
package app.localization3

import app.realm.predicates.delete
import app.realm.predicates.equalTo
import app.realm.predicates.findFirst
import app.realm.predicates.notInCollection
import app.realm.util.UploadingImageRealmWriter
import com.ecwid.android.data.remotelocaliztion.ZalreToCurrencyEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query
import zalreto.CurrencyDto

/**
 * currencyIds must hold the localizationId of every entry in currencies. An entry left out is
 * written in the loop and then removed by the cleanup query in the same call.
 */
class CurrencyWriter(
    val currencies: List<CurrencyDto>,
    val syncTasks: LocalizationSyncTasks,
    val langCode: String,
    val currencyIds: ArrayList<String>,
) : (MutableRealm) -> Unit {

    override fun invoke(realm: MutableRealm) {
        // Reading the lazy value builds the binding on first use; every writer sharing this
        // syncTasks instance reuses it.
        val currency = syncTasks.currencySync.value
        // Update stored entities in place, insert the missing ones
        currencies.forEach { c ->
            val existing = currency.factory(realm, c).findFirst()
            val binding = currency.mapper
            // Updating the existing entity in place keeps its identity rather than adding a
            // duplicate row for the same localizationId.
            if (existing != null) {
                binding.binding.update(c, existing)
            } else {
                UploadingImageRealmWriter.write(realm, binding.creator(c))
            }
        }
        // Drop entries of this language that are no longer present
        realm.query<ZalreToCurrencyEntity>()
            .equalTo("langCode", langCode)
            .notInCollection("localizationId", currencyIds)
            .delete(realm, null)
    }
}
