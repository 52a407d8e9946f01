package app.realm.predicates

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.BaseRealmObject

/** Deletes every object that the query matches, in [realm]'s open write transaction. */
fun <T : BaseRealmObject> RealmQuery<T>.dynamicExecuteWithLog(realm: MutableRealm, logger: Any?) =
    QueryExecutor.deleteAll(this, realm, logger)
