@file:Suppress("UNCHECKED_CAST")

package objects

import app.schema.ObjectType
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
 * companions implement): its name, class, persisted fields, schema, a new instance, its primary key and its kind.
 */
interface RealmClassDescriptor : RealmObjectCompanion {
    fun getClassName(): String
    fun getKClass(): KClass<*>
    fun getPropertyAccessors(): Map<String, KMutableProperty1<*, *>>
    fun getClassInfo(): RealmClassImpl
    fun newInstance(): Any
    fun getPrimaryKeyAccessor(): KMutableProperty1<*, *>?
    fun getObjectType(): ObjectType

    // Realm's companion members, handed on to the ones above.
    override val io_realm_kotlin_classKind: RealmClassKind
        get() = getObjectType()

    override val io_realm_kotlin_className: String
        get() = getClassName()

    override val io_realm_kotlin_class: KClass<out TypedRealmObject>
        get() = getKClass() as KClass<out TypedRealmObject>

    override val io_realm_kotlin_fields: Map<String, Pair<KClass<*>, KProperty1<BaseRealmObject, Any?>>>
        get() = getPropertyAccessors().mapValues { (_, property) ->
            Pair(property.returnType.classifier as KClass<*>, property as KProperty1<BaseRealmObject, Any?>)
        }

    override val io_realm_kotlin_primaryKey: KMutableProperty1<*, *>?
        get() = getPrimaryKeyAccessor()

    override fun io_realm_kotlin_schema(): RealmClassImpl = getClassInfo()

    override fun io_realm_kotlin_newInstance(): Any = newInstance()
}
