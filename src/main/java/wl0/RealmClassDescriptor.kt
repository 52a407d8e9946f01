package wl0

import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.schema.RealmClassKind
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

/**
 * What a model class's companion tells Realm about it (Realm's RealmObjectCompanion, under the names the generated
 * companions implement): its schema, name, class, a new instance, its persisted fields, its kind and its primary key.
 */
interface RealmClassDescriptor {
    fun schema(): RealmClassImpl
    fun className(): String
    fun kotlinClass(): KClass<*>
    fun newInstance(): Any
    fun fields(): Map<String, KMutableProperty1<*, *>>
    fun objectType(): RealmClassKind
    fun primaryKey(): KMutableProperty1<*, *>?
}
