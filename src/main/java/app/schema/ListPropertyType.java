/*
 * Describes a list-valued schema property as an immutable triple of storage type, nullability and
 * a computed flag, with value equality so equal descriptions compare equal and can serve as hash
 * keys.
 */
package app.schema;

public final class ListPropertyType implements PropertyType {
    public final StorageType storageType;
    public final boolean isNullable;
    public final boolean isComputed;

    public ListPropertyType(final StorageType storageType, final boolean isNullable,
            final boolean isComputed) {
        this.storageType = storageType;
        this.isNullable = isNullable;
        this.isComputed = isComputed;
    }

    /**
     * storageType is compared with ==, so two lists match only when they hold the same StorageType
     * instance and identical flags.
     */
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.schema.ListPropertyType)) {
            return false;
        }
        final app.schema.ListPropertyType listPropertyType = (app.schema.ListPropertyType) other;
        return this.storageType == listPropertyType.storageType &&
               this.isNullable == listPropertyType.isNullable &&
               this.isComputed == listPropertyType.isComputed;
    }

    // Booleans contribute 1 or 0 to the hash.
    @Override
    public final int hashCode() {
        // Folds fields left to right with multiplier 31: with storageType hash h, nullable true
        // and computed false it gives (31h + 1) * 31 = 961h + 31; storageType must be non-null
        // here.
        return ((this.storageType.hashCode() * 31 + (this.isNullable ? 1 : 0)) * 31 +
                (this.isComputed ? 1 : 0));
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ListPropertyType(storageType=");
        sb.append(this.storageType);
        sb.append(", isNullable=");
        sb.append(this.isNullable);
        sb.append(", isComputed=");
        sb.append(this.isComputed);
        sb.append(")");
        return sb.toString();
    }
}
