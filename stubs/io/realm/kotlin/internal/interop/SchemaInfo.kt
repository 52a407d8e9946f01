// Stand-in for the Realm Kotlin SDK's native bridge (io.realm.kotlin:cinterop-jvm 3.0.0), which cannot run here: its
// JVM native library is built for x86-64 only. The schema entries that the generated companions describe their
// classes with: plain data.
package io.realm.kotlin.internal.interop

/** A class of a schema: its [name], primary key property, number of properties, [key] and [flags]. */
data class ClassInfo(
    val name: String,
    val primaryKey: String,
    val numProperties: Long,
    val numComputedProperties: Long,
    val key: ClassKey,
    val flags: Int,
) {
    /** Whether objects of the class live only inside a parent object. */
    val isEmbedded: Boolean
        get() = flags and EMBEDDED != 0

    companion object {
        /** The flag of an embedded class. */
        const val EMBEDDED = 1

        fun create(name: String, primaryKey: String?, numProperties: Long, isEmbedded: Boolean = false): ClassInfo =
            ClassInfo(name, primaryKey ?: "", numProperties, 0, INVALID_CLASS_KEY, if (isEmbedded) EMBEDDED else 0)
    }
}

/**
 * A property of a class of a schema. [flags] holds whether it is nullable (1), the primary key (2), indexed (4) and
 * full-text indexed (8); a property of [PropertyType.RLM_PROPERTY_TYPE_LINKING_OBJECTS] is computed.
 */
data class PropertyInfo(
    val name: String,
    val publicName: String,
    val type: PropertyType,
    val collectionType: CollectionType,
    val linkTarget: String,
    val linkOriginPropertyName: String,
    val key: PropertyKey,
    val flags: Int,
) {
    val isNullable: Boolean
        get() = flags and NULLABLE != 0
    val isPrimaryKey: Boolean
        get() = flags and PRIMARY_KEY != 0
    val isIndexed: Boolean
        get() = flags and INDEXED != 0
    val isFullTextIndexed: Boolean
        get() = flags and FULL_TEXT_INDEXED != 0
    val isComputed: Boolean
        get() = type == PropertyType.RLM_PROPERTY_TYPE_LINKING_OBJECTS

    companion object {
        private const val NULLABLE = 1
        private const val PRIMARY_KEY = 2
        private const val INDEXED = 4
        private const val FULL_TEXT_INDEXED = 8

        fun create(
            name: String,
            publicName: String?,
            type: PropertyType,
            collectionType: CollectionType,
            linkTarget: String?,
            linkOriginPropertyName: String?,
            isNullable: Boolean,
            isPrimaryKey: Boolean,
            isIndexed: Boolean,
            isFullTextIndexed: Boolean,
        ): PropertyInfo {
            var flags = 0
            if (isNullable) flags = flags or NULLABLE
            if (isPrimaryKey) flags = flags or PRIMARY_KEY
            if (isIndexed) flags = flags or INDEXED
            if (isFullTextIndexed) flags = flags or FULL_TEXT_INDEXED
            return PropertyInfo(
                name, publicName ?: "", type, collectionType, linkTarget ?: "", linkOriginPropertyName ?: "",
                INVALID_PROPERTY_KEY, flags,
            )
        }
    }
}
