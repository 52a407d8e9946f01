package app.realm.predicates

import app.db.query.SortOrder
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.query.Sort

/**
 * Sorts by each field in turn: the first pair orders the results, each later pair only orders
 * those that the pairs before it leave equal. No pairs leave the query as it is.
 */
fun <T : BaseRealmObject> RealmQuery<T>.sortBy(fields: List<Pair<String, Sort>>): RealmQuery<T> =
    if (fields.isEmpty()) this else sort(fields.first(), *fields.drop(1).toTypedArray())

/** [sortBy] with the app's own [SortOrder]. */
@JvmName("sortByOrder")
fun <T : BaseRealmObject> RealmQuery<T>.sortBy(fields: List<Pair<String, SortOrder>>): RealmQuery<T> =
    sortBy(fields.map { (field, order) -> field to if (order == SortOrder.ASCENDING) Sort.ASCENDING else Sort.DESCENDING })
