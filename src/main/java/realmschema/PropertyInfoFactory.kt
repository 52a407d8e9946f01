/*
 * Exposes one stateless function that turns a property's name, stored type, collection kind,
 * optional link target and three flags into a PropertyInfo.
 */
package realmschema

import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.PropertyInfo
import io.realm.kotlin.internal.interop.PropertyType

/** Describes one persisted property of a class's schema (Realm's PropertyInfo). */
object PropertyInfoFactory {
    /**
     * Arguments pass on in declaration order, and linkTarget is the only one that may be null.
     */
    fun create(
        name: String,
        type: PropertyType,
        collectionType: CollectionType,
        linkTarget: String?,
        nullable: Boolean,
        primaryKey: Boolean,
        indexed: Boolean,
    ): PropertyInfo = cm0.e_2.a(name, type, collectionType, linkTarget, nullable, primaryKey, indexed)
}
