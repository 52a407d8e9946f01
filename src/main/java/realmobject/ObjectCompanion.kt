package realmobject

import io.realm.kotlin.internal.schema.RealmClassImpl
import realmkind.ObjectKind
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

/**
 * What a model class's companion tells Realm about it (Realm's RealmObjectCompanion, under the names the generated
 * companions implement): its kind, schema, name, class, persisted fields, a new instance and its primary key.
 */
interface ObjectCompanion {
    fun kind(): ObjectKind
    fun schema(): RealmClassImpl
    fun name(): String
    fun type(): KClass<*>
    fun properties(): Map<String, KMutableProperty1<*, *>>
    fun newInstance(): Any
    fun primaryKey(): KMutableProperty1<*, *>?
}
