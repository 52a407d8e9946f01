package predicates

import app.realm.predicates.applyPredicate as narrowedBy
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.BaseRealmObject

/**
 * Narrows the query by the predicate's text, the arguments binding to $0, $1 and so on in order (so the text needs
 * one placeholder per argument).
 */
fun <E : BaseRealmObject> RealmQuery<E>.applyPredicate(
    arguments: Array<Any?>,
    predicate: () -> String,
): RealmQuery<E> = narrowedBy(this, arguments, predicate)
