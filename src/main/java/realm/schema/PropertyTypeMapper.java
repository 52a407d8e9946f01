/*
 * Translates Realm's native property storage types into the app's SchemaPropertyType values. Each
 * case maps one to one, except that MIXED becomes ANY and both direct object links and
 * linking-objects backlinks become OBJECT.
 */
package realm.schema;

import app.schema.SchemaPropertyType;

import io.realm.kotlin.internal.interop.PropertyType;

public final class PropertyTypeMapper {

    public static SchemaPropertyType mapStorageType(PropertyType storageType) {
        switch(storageType) {
            case RLM_PROPERTY_TYPE_INT:
                return SchemaPropertyType.INT;
            case RLM_PROPERTY_TYPE_BOOL:
                return SchemaPropertyType.BOOL;
            case RLM_PROPERTY_TYPE_STRING:
                return SchemaPropertyType.STRING;
            case RLM_PROPERTY_TYPE_BINARY:
                return SchemaPropertyType.BINARY;
            case RLM_PROPERTY_TYPE_MIXED:
                return SchemaPropertyType.ANY;
            case RLM_PROPERTY_TYPE_TIMESTAMP:
                return SchemaPropertyType.TIMESTAMP;
            case RLM_PROPERTY_TYPE_FLOAT:
                return SchemaPropertyType.FLOAT;
            case RLM_PROPERTY_TYPE_DOUBLE:
                return SchemaPropertyType.DOUBLE;
            case RLM_PROPERTY_TYPE_OBJECT:
                return SchemaPropertyType.OBJECT;
            // Backlinks share OBJECT with direct links, so an OBJECT result cannot be mapped back
            // to a single storage type.
            case RLM_PROPERTY_TYPE_LINKING_OBJECTS:
                return SchemaPropertyType.OBJECT;
            case RLM_PROPERTY_TYPE_DECIMAL128:
                return SchemaPropertyType.DECIMAL128;
            case RLM_PROPERTY_TYPE_OBJECT_ID:
                return SchemaPropertyType.OBJECT_ID;
            case RLM_PROPERTY_TYPE_UUID:
                return SchemaPropertyType.UUID;
        }
        // Reached for any storage type that has no case above, turning it into an exception that
        // names the type instead of a returned value.
        throw new IllegalStateException("Unknown storage type: " + storageType);
    }
}
