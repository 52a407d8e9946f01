package app.schema;

/**
 * The type of a stored property: a single value, a list, a set or a map of values of one StorageType.
 */
public interface PropertyType {
}
