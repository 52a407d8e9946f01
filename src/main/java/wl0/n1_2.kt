@file:Suppress("UNCHECKED_CAST")

package wl0

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

/**
 * Realm's io.realm.kotlin.internal.RealmObjectCompanion under its short name, as the generated companions implement
 * it: each letter is one of its members, and the real members hand on to the letters.
 */
interface n1_2 : RealmObjectCompanion {
    /** io_realm_kotlin_classKind */
    fun a(): RealmClassKind

    /** io_realm_kotlin_schema */
    fun b(): RealmClassImpl

    /** io_realm_kotlin_className */
    fun c(): String

    /** io_realm_kotlin_class */
    fun d(): KClass<out TypedRealmObject>

    /** io_realm_kotlin_fields: the persisted properties by name. */
    fun e(): Map<String, KMutableProperty1<*, *>>

    /** io_realm_kotlin_newInstance */
    fun f(): Any

    /** io_realm_kotlin_primaryKey */
    fun g(): KMutableProperty1<*, *>?

    override val io_realm_kotlin_classKind: RealmClassKind
        get() = a()
    override val io_realm_kotlin_className: String
        get() = c()
    override val io_realm_kotlin_class: KClass<out TypedRealmObject>
        get() = d()
    override val io_realm_kotlin_fields: Map<String, Pair<KClass<*>, KProperty1<BaseRealmObject, Any?>>>
        get() = e().mapValues { (_, property) ->
            Pair(property.returnType.classifier as KClass<*>, property as KProperty1<BaseRealmObject, Any?>)
        }
    override val io_realm_kotlin_primaryKey: KMutableProperty1<*, *>?
        get() = g()

    override fun io_realm_kotlin_schema(): RealmClassImpl = b()

    override fun io_realm_kotlin_newInstance(): Any = f()
}
