package app.realm.predicates

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.BaseRealmObject

/** Deletes every object that the query matches ([QueryExecutor.deleteAll]). */
fun <T : BaseRealmObject> RealmQuery<T>.delete(realm: MutableRealm, logger: Any?) = QueryExecutor.deleteAll(this, realm, logger)
