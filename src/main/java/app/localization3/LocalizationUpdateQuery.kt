/*
 * Replaces the stored update records for one language code and type within a realm write, deleting
 * matches before copying the new entity in.
 */
package app.localization3

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import app.realm.predicates.QueryExecutor
import app.realm.predicates.equalTo
import com.ecwid.android.data.remotelocaliztion.ZalreToUpdatesEntity

internal class LocalizationUpdateQuery(
    private val langCode: String,
    private val type: String,
    private val entity: ZalreToUpdatesEntity
) : (MutableRealm) -> ZalreToUpdatesEntity {
    /**
     * Removes the stored entities matching [langCode] and [type], then copies [entity]
     * into the realm with [UpdatePolicy.ALL]
     */
    override fun invoke(realm: MutableRealm): ZalreToUpdatesEntity {
        // TRUEPREDICATE matches every object, so only the two equalTo filters narrow the results.
        val query = realm.query(ZalreToUpdatesEntity::class, "TRUEPREDICATE")
            .equalTo("langCode", langCode)
            .equalTo("type", type)
        QueryExecutor.deleteAll(query, realm, null)
        // Because matches were deleted first, older records with this language and type do not
        // remain beside the copy.
        return realm.copyToRealm(entity, UpdatePolicy.ALL)
    }
}
