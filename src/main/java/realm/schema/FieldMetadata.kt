package realm.schema

import io.realm.kotlin.internal.schema.ClassMetadata
import io.realm.kotlin.internal.schema.PropertyMetadata

/** Realm's io.realm.kotlin.internal.schema.PropertyMetadata: one property of a class's schema. */
typealias FieldMetadata = PropertyMetadata

/** key: the property's column key as a number. */
val PropertyMetadata.columnKey: Long
    get() = key.key

/** getOrThrow: a property of the class by its name. */
fun ClassMetadata.getPropertyByName(propertyName: String): PropertyMetadata = getOrThrow(propertyName)
