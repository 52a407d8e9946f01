package realmsupport

import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.schema.ClassMetadata
import io.realm.kotlin.types.BaseRealmObject

/** The column key of a property looked up by name, as the generated link setters take it. */
object PropertyKeyLookup {
    fun keyOf(metadata: ClassMetadata, propertyName: String, reference: RealmObjectReference<*>): Long =
        be.a_2.a(metadata, propertyName, reference)
}

/** A new cache of the objects copied into the realm during one write, as copyToRealm takes it. */
object RealmObjectCacheFactory {
    fun create(reference: RealmObjectReference<*>): MutableMap<BaseRealmObject, BaseRealmObject> = be.b_2.a(reference)
}
