package cm0

import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.PropertyInfo
import io.realm.kotlin.internal.interop.PropertyType

/** Realm's schema property factory under its short name: a() describes one persisted property. */
object e_2 {
    @JvmStatic
    fun a(
        name: String,
        type: PropertyType,
        collectionType: CollectionType,
        linkTarget: String?,
        nullable: Boolean,
        primaryKey: Boolean,
        indexed: Boolean,
    ): PropertyInfo = PropertyInfo.create(name, "", type, collectionType, linkTarget ?: "", "", nullable, primaryKey, indexed, false)
}
