/*
 * Builds the Realm query that finds stored sync parameter rows whose tag field equals the given
 * SyncParams' tag.
 */
package com.ecwid.android.common.sync.storage

import app.sync2.SyncParams
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.RealmQuery
import app.realm.predicates.equalTo

class TagQueryBuilder(
    private val syncStorage: SyncParamsStorage
) : (MutableRealm, SyncParams) -> RealmQuery<SyncParamsRealmEntity> {

    /**
     * Only the tag is compared, so every stored row with that tag matches.
     */
    override fun invoke(realm: MutableRealm, input: SyncParams): RealmQuery<SyncParamsRealmEntity> {
        return realm.query<SyncParamsRealmEntity>()
            .equalTo("tag", input.tag)
    }
}
