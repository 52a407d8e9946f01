package proxy

import app.schema.ObjectType
import io.realm.kotlin.internal.schema.RealmClassImpl
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

/**
 * What a model class's companion tells Realm about it (Realm's RealmObjectCompanion, under the names the generated
 * companions implement): a new instance, its kind, primary key, name, class, persisted fields and schema.
 */
interface RealmClassDescriptor {
    fun createInstance(): Any
    fun io_realm_kotlin_class_kind(): ObjectType
    fun getPrimaryKeyProperty(): KMutableProperty1<*, *>?
    fun getClassName(): String
    fun getKClass(): KClass<*>
    fun getFields(): Map<String, KMutableProperty1<*, *>>
    fun getSchema(): RealmClassImpl
}
