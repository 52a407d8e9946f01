/*
 * Gives access to the PropertyType describing a property.
 */
package app.schema;

public interface TypedProperty {
    PropertyType getType();
}
