package realm.internal

import app.schema.ObjectType
import io.realm.kotlin.internal.schema.RealmClassImpl
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

/**
 * What a model class's companion tells Realm about it (Realm's RealmObjectCompanion, under the names the generated
 * companions implement): its name, class, persisted fields, a new instance, primary key, kind and schema.
 */
interface RealmClassDescriptor {
    fun modelName(): String
    fun kClass(): KClass<*>
    fun propertyRefs(): Map<String, KMutableProperty1<*, *>>
    fun newInstance(): Any
    fun primaryKeyProperty(): KMutableProperty1<*, *>?
    fun objectType(): ObjectType
    fun schema(): RealmClassImpl
}
