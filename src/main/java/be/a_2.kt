package be

import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.schema.ClassMetadata

/** The column key of a property looked up by name, as the generated link setters take it. */
object a_2 {
    @JvmStatic
    fun a(metadata: ClassMetadata, propertyName: String, reference: RealmObjectReference<*>): Long =
        metadata.getOrThrow(propertyName).key.key
}
