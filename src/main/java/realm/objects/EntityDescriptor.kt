package realm.objects

import app.schema.ObjectType
import io.realm.kotlin.internal.schema.RealmClassImpl
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

/**
 * What a model class's companion tells Realm about it (Realm's RealmObjectCompanion, under the names the generated
 * companions implement): its kind, schema, name, class, persisted fields, a new instance and its primary key.
 */
interface EntityDescriptor {
    fun objectType(): ObjectType
    fun schema(): RealmClassImpl
    fun className(): String
    fun kotlinClass(): KClass<*>
    fun fields(): Map<String, KMutableProperty1<*, *>>
    fun newInstance(): Any
    fun primaryKey(): KMutableProperty1<*, *>?
}
