/*
 * Describes a set-valued schema property by its storage type and nullability, immutable and
 * compared by value.
 */
package app.schema;

public final class SetPropertyType implements PropertyType {
    public final StorageType storageType;
    public final boolean isNullable;

    public SetPropertyType(final StorageType storageType, final boolean isNullable) {
        this.storageType = storageType;
        this.isNullable = isNullable;
    }

    /**
     * Matches only another SetPropertyType with the same StorageType reference and flag, so a map
     * or list type with equal fields is never equal.
     */
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.schema.SetPropertyType)) {
            return false;
        }
        final app.schema.SetPropertyType setPropertyType = (app.schema.SetPropertyType) other;
        return this.storageType == setPropertyType.storageType &&
               this.isNullable == setPropertyType.isNullable;
    }

    /**
     * With storageType hash h the result is 31h + 1 when nullable and 31h otherwise; a null
     * storageType throws here.
     */
    @Override
    public final int hashCode() {
        return this.storageType.hashCode() * 31 + (this.isNullable ? 1 : 0);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("SetPropertyType(storageType=");
        sb.append(this.storageType);
        sb.append(", isNullable=");
        sb.append(this.isNullable);
        sb.append(")");
        return sb.toString();
    }
}
