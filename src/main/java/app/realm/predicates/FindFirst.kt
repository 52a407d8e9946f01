package app.realm.predicates

import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.BaseRealmObject

/** The first object that the query matches, or null when it matches none. */
fun <T : BaseRealmObject> RealmQuery<T>.findFirst(): T? = first().find()

/** The first object that [query] matches, or null when it matches none. */
@JvmName("findFirstOf")
fun <T : BaseRealmObject> findFirst(query: RealmQuery<T>): T? = query.findFirst()

/** Same as [findFirst]: null when the query matches nothing. */
fun <T : BaseRealmObject> RealmQuery<T>.findFirstOrNull(): T? = findFirst()
