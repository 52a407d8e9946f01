@file:Suppress("UNCHECKED_CAST")

package realmobject

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import realmkind.ObjectKind

/**
 * What a model class's companion tells Realm about it (Realm's RealmObjectCompanion, under the names the generated
 * companions implement): its kind, schema, name, class, persisted fields, a new instance and its primary key.
 */
interface ObjectCompanion : RealmObjectCompanion {
    fun kind(): ObjectKind
    fun schema(): RealmClassImpl
    fun name(): String
    fun type(): KClass<*>
    fun properties(): Map<String, KMutableProperty1<*, *>>
    fun newInstance(): Any
    fun primaryKey(): KMutableProperty1<*, *>?

    // Realm's companion members, handed on to the ones above.
    override val io_realm_kotlin_classKind: RealmClassKind
        get() = kind()

    override val io_realm_kotlin_className: String
        get() = name()

    override val io_realm_kotlin_class: KClass<out TypedRealmObject>
        get() = type() as KClass<out TypedRealmObject>

    override val io_realm_kotlin_fields: Map<String, Pair<KClass<*>, KProperty1<BaseRealmObject, Any?>>>
        get() = properties().mapValues { (_, property) ->
            Pair(property.returnType.classifier as KClass<*>, property as KProperty1<BaseRealmObject, Any?>)
        }

    override val io_realm_kotlin_primaryKey: KMutableProperty1<*, *>?
        get() = primaryKey()

    override fun io_realm_kotlin_schema(): RealmClassImpl = schema()

    override fun io_realm_kotlin_newInstance(): Any = newInstance()
}
