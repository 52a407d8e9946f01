package app.realm.predicates

import app.db.query.SortOrder
import app.query2.ConditionGroup
import app.query2.applyGroupQuery2
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.BaseRealmObject

/** Runs the app's realm queries: first match, sorting, search groups and deletion of every match. */
object QueryExecutor {

    fun <T : BaseRealmObject> findFirst(query: RealmQuery<T>): T? = query.findFirst()

    fun <T : BaseRealmObject> sort(query: RealmQuery<T>, sortOrders: List<Pair<String, SortOrder>>): RealmQuery<T> =
        query.sortBy(sortOrders)

    fun <T : BaseRealmObject> sorted(query: RealmQuery<T>, sortOrders: List<Pair<String, SortOrder>>): RealmQuery<T> =
        sort(query, sortOrders)

    /** Keeps the objects that match any condition that [predicate] adds to the group. */
    fun <T : jm0.a_2> filter(
        query: RealmQuery<T>,
        predicate: (ConditionGroup<RealmQuery<T>>) -> Unit,
    ): RealmQuery<T> = query.applyGroupQuery2(predicate)

    /** Deletes every object that [query] matches; [logger] is the caller's, and may be null. */
    fun <T : BaseRealmObject> deleteAll(query: RealmQuery<T>, realm: MutableRealm, logger: Any?) {
        realm.delete(query)
    }

    fun <T : BaseRealmObject> execute(query: RealmQuery<T>, realm: MutableRealm, logger: Any?) =
        deleteAll(query, realm, logger)
}
