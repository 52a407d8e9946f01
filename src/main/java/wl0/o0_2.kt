@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package wl0

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.ListOperator
import io.realm.kotlin.internal.ManagedRealmList
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.types.BaseRealmObject

/**
 * Realm's io.realm.kotlin.internal.ManagedRealmList (the list that a managed object's list
 * property returns) under its short name. The members that the generated accessors call by
 * letter hand on to the real ones; the accessors import them from this package.
 */
internal typealias o0_2<E> = ManagedRealmList<E>

/** nativePointer: the list's native pointer. */
internal val ManagedRealmList<*>.b: NativePointer<RealmListT>
    get() = nativePointer

/** operator: the list's element operator. */
internal val <E> ManagedRealmList<E>.c: ListOperator<E>
    get() = operator

/** size(), as the accessors call it. */
internal fun ManagedRealmList<*>.size(): Int = size

/** insertAll: inserts [elements] at [index], copying unmanaged objects into the realm. */
internal fun ListOperator<*>.q(
    index: Int,
    elements: Collection<*>?,
    updatePolicy: UpdatePolicy,
    cache: MutableMap<BaseRealmObject, BaseRealmObject>,
): Boolean = (this as ListOperator<Any?>).insertAll(index, elements ?: emptyList<Any?>(), updatePolicy, cache)

/** The native address behind a pointer, as realm_equals takes it. */
val NativePointer<*>.ptr: Long
    get() = (this as LongPointerWrapper<*>).ptr

/** The native address behind a pointer, under its compiled name. */
fun NativePointer<*>.`getPtr$cinterop_release`(): Long = ptr
