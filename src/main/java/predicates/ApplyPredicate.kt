package predicates

import app.realm.query.RealmQuery
import realmmodel.ParameterStore

/**
 * Narrows the query by the predicate's text, the arguments binding to $0, $1 and so on in order (so the text needs
 * one placeholder per argument).
 */
@Suppress("UNCHECKED_CAST")
fun <E : ParameterStore> RealmQuery<E>.applyPredicate(
    arguments: Array<Any?>,
    predicate: () -> String,
): RealmQuery<E> = insert(predicate(), *arguments) as RealmQuery<E>
