package objects

import app.schema.ObjectType
import io.realm.kotlin.internal.schema.RealmClassImpl
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

/**
 * What a model class's companion tells Realm about it (Realm's RealmObjectCompanion, under the names the generated
 * companions implement): its name, class, persisted fields, schema, a new instance, its primary key and its kind.
 */
interface RealmClassDescriptor {
    fun getClassName(): String
    fun getKClass(): KClass<*>
    fun getPropertyAccessors(): Map<String, KMutableProperty1<*, *>>
    fun getClassInfo(): RealmClassImpl
    fun newInstance(): Any
    fun getPrimaryKeyAccessor(): KMutableProperty1<*, *>?
    fun getObjectType(): ObjectType
}
