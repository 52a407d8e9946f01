@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.uploadimages

import app.analytics6.Logger2
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.TypedRealm
import io.realm.kotlin.Deleteable
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.query.RealmScalarNullableQuery
import io.realm.kotlin.query.RealmSingleQuery
import io.realm.kotlin.query.Sort
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass

// Realm's members under the letter names that this package's storage calls, each handing on to Realm.

/** The realm's objects of [type] that match [filter]. */
internal fun <T : TypedRealmObject> TypedRealm.K(type: KClass<T>, filter: String): RealmQuery<T> = query(type, filter)

/** Every object that the query matches. */
internal fun <T : BaseRealmObject> RealmQuery<T>.m(): RealmResults<T> = find()

/** The query's first object, or null. */
internal fun <T : BaseRealmObject> RealmSingleQuery<T>.a(): T? = find()

/** The highest value of [property], or null where nothing matches. */
internal fun <T : BaseRealmObject, V : Any> RealmQuery<T>.b(property: String, type: KClass<V>): RealmScalarNullableQuery<V> =
    max(property, type)

internal fun <V : Any> RealmScalarNullableQuery<V>.a(): V? = find()

/** The query sorted by [property]. */
internal fun <T : BaseRealmObject> RealmQuery<T>.z(property: String, order: Sort): RealmQuery<T> = sort(property, order)

/** Deletes a stored object. */
internal fun MutableRealm.w(stored: Any) = delete(stored as Deleteable)

/** A detached copy of a stored object, [depth] levels of references deep (all of them when negative). */
internal fun <T : TypedRealmObject> TypedRealm.y(stored: T, depth: Int): T =
    copyFromRealm(stored, if (depth < 0) UInt.MAX_VALUE else depth.toUInt())

/** The realm that holds [stored], or null for an unmanaged object. */
internal fun wl0.d2_2.c(stored: BaseRealmObject): Any? = stored.realmObjectReference?.owner?.owner

/** Logs [format] with its two {} filled by [first] and [second]. */
internal fun Logger2.e(first: Any?, second: Any?, format: String) =
    debug(format.replaceFirst("{}", first.toString()).replaceFirst("{}", second.toString()))
