package realmcore

import io.realm.kotlin.internal.interop.NativePointer
import schema.SchemaMetadata

/**
 * A realm as its queries and objects reach it: the native database it reads, and the schema of its classes. A
 * frozen snapshot and the live realm of a write both are one.
 */
interface RealmCoreRealm {
    fun schemaMetadata(): SchemaMetadata

    fun dbPointer(): NativePointer<*>
}
