// Stand-in for the Realm Kotlin SDK's native bridge (io.realm.kotlin:cinterop-jvm 3.0.0), which cannot run here: its
// JVM native library is built for x86-64 only. The bridge's enumerations, each with the number it stands for in a
// value holder or schema entry (its position in the list).
package io.realm.kotlin.internal.interop

/** An enumeration whose entries stand for numbers. */
interface NativeEnumerated {
    val nativeValue: Int
}

/** Whether a property holds one value, a list, a set or a dictionary. */
enum class CollectionType : NativeEnumerated {
    RLM_COLLECTION_TYPE_NONE,
    RLM_COLLECTION_TYPE_LIST,
    RLM_COLLECTION_TYPE_SET,
    RLM_COLLECTION_TYPE_DICTIONARY;

    override val nativeValue: Int
        get() = ordinal
}

/** The stored type of a property. */
enum class PropertyType : NativeEnumerated {
    RLM_PROPERTY_TYPE_INT,
    RLM_PROPERTY_TYPE_BOOL,
    RLM_PROPERTY_TYPE_STRING,
    RLM_PROPERTY_TYPE_BINARY,
    RLM_PROPERTY_TYPE_MIXED,
    RLM_PROPERTY_TYPE_TIMESTAMP,
    RLM_PROPERTY_TYPE_FLOAT,
    RLM_PROPERTY_TYPE_DOUBLE,
    RLM_PROPERTY_TYPE_DECIMAL128,
    RLM_PROPERTY_TYPE_OBJECT,
    RLM_PROPERTY_TYPE_LINKING_OBJECTS,
    RLM_PROPERTY_TYPE_OBJECT_ID,
    RLM_PROPERTY_TYPE_UUID;

    override val nativeValue: Int
        get() = ordinal
}

/** The type of the value that a [realm_value_t] holds. */
enum class ValueType : NativeEnumerated {
    RLM_TYPE_NULL,
    RLM_TYPE_INT,
    RLM_TYPE_BOOL,
    RLM_TYPE_STRING,
    RLM_TYPE_BINARY,
    RLM_TYPE_TIMESTAMP,
    RLM_TYPE_FLOAT,
    RLM_TYPE_DOUBLE,
    RLM_TYPE_DECIMAL128,
    RLM_TYPE_OBJECT_ID,
    RLM_TYPE_LINK,
    RLM_TYPE_UUID,
    RLM_TYPE_LIST,
    RLM_TYPE_DICTIONARY;

    override val nativeValue: Int
        get() = ordinal
}
