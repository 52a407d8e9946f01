package app.schema;

/**
 * Gives a property's name together with its ObjectType kind.
 */
public interface PropertyDescriptor {
    String getName();

    ObjectType getKind();
}
