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
 * What a model class's companion tells Realm about it (Realm's RealmObjectCompanion, under the names the generated
 * companions implement): its schema, name, class, a new instance, its persisted fields, its kind and its primary key.
 */
interface RealmClassDescriptor : RealmObjectCompanion {
    fun schema(): RealmClassImpl
    fun className(): String
    fun kotlinClass(): KClass<*>
    fun newInstance(): Any
    fun fields(): Map<String, KMutableProperty1<*, *>>
    fun objectType(): RealmClassKind
    fun primaryKey(): KMutableProperty1<*, *>?

    // Realm's companion members, handed on to the ones above.
    override val io_realm_kotlin_classKind: RealmClassKind
        get() = objectType()

    override val io_realm_kotlin_className: String
        get() = className()

    override val io_realm_kotlin_class: KClass<out TypedRealmObject>
        get() = kotlinClass() as KClass<out TypedRealmObject>

    override val io_realm_kotlin_fields: Map<String, Pair<KClass<*>, KProperty1<BaseRealmObject, Any?>>>
        get() = fields().mapValues { (_, property) ->
            Pair(property.returnType.classifier as KClass<*>, property as KProperty1<BaseRealmObject, Any?>)
        }

    override val io_realm_kotlin_primaryKey: KMutableProperty1<*, *>?
        get() = primaryKey()

    override fun io_realm_kotlin_schema(): RealmClassImpl = schema()

    override fun io_realm_kotlin_newInstance(): Any = newInstance()
}
