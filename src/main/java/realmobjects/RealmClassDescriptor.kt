package realmobjects

import app.schema.ObjectType
import io.realm.kotlin.internal.schema.RealmClassImpl
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

/**
 * What a model class's companion tells Realm about it (Realm's RealmObjectCompanion, under the names the generated
 * companions implement): its name, class, persisted fields, schema, a new instance, its kind and its primary key.
 */
interface RealmClassDescriptor {
    val className: String
    val entityClass: KClass<*>
    val properties: Map<String, KMutableProperty1<*, *>>
    fun createSchema(): RealmClassImpl
    fun createInstance(): Any
    val objectType: ObjectType
    val primaryKeyProperty: KMutableProperty1<*, *>?
}
