// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only and it accepts the app's entities only through its compiler plugin. The lists
// and maps that managed objects' generated accessors return: they read and write native collections, which the
// in-memory stand-in never makes (its objects keep plain collections in their fields), so they fail.
package io.realm.kotlin.internal

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.interop.nativeOnly
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmMap

/** How a collection's elements are stored. */
enum class CollectionOperatorType {
    PRIMITIVE,
    REALM_ANY,
    REALM_OBJECT,
    EMBEDDED_OBJECT,
}

/** Reads and writes the elements of a native list. */
interface ListOperator<E> {
    val nativePointer: NativePointer<RealmListT>

    /** Inserts [elements] at [index], copying unmanaged objects into the realm. */
    fun insertAll(
        index: Int,
        elements: Collection<E>,
        updatePolicy: UpdatePolicy,
        cache: MutableMap<BaseRealmObject, BaseRealmObject>,
    ): Boolean
}

/** The list of a list property of a managed object. */
class ManagedRealmList<E>(
    val parent: RealmObjectReference<*>,
    val nativePointer: NativePointer<RealmListT>,
    val operator: ListOperator<E>,
) : AbstractMutableList<E>(), RealmList<E> {
    override val size: Int
        get() = nativeOnly("A managed list")

    override fun get(index: Int): E = nativeOnly("A managed list")

    override fun add(index: Int, element: E): Unit = nativeOnly("A managed list")

    override fun removeAt(index: Int): E = nativeOnly("A managed list")

    override fun set(index: Int, element: E): E = nativeOnly("A managed list")
}

/** The map of a map property of a managed object. */
abstract class ManagedRealmMap<K, V>(
    val parent: RealmObjectReference<*>,
    val nativePointer: NativePointer<RealmMapT>,
) : AbstractMutableMap<K, V>(), RealmMap<K, V> {
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = nativeOnly("A managed map")

    override fun put(key: K, value: V): V? = nativeOnly("A managed map")
}

/** The dictionary of a dictionary property of a managed object. */
class ManagedRealmDictionary<V>(
    parent: RealmObjectReference<*>,
    nativePointer: NativePointer<RealmMapT>,
) : ManagedRealmMap<String, V>(parent, nativePointer), RealmDictionary<V>
