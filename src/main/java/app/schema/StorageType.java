package app.schema;

/**
 * The kinds of value that the database stores for a property.
 */
public enum StorageType {
    BOOL,
    INT,
    STRING,
    BINARY,
    OBJECT,
    FLOAT,
    DOUBLE,
    DECIMAL128,
    TIMESTAMP,
    OBJECT_ID,
    UUID,
    ANY,
}
