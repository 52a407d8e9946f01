/*
 * Describes a single-value schema property: its storage type, nullability and primary-key, index
 * and full-text-index flags, all final and set in the constructor. Equality, hashing and toString
 * cover every field, so two descriptions are interchangeable exactly when all five match.
 */
package app.schema;

public final class ValuePropertyType implements PropertyType {
    public final StorageType storageType;
    public final boolean isNullable;
    public final boolean isPrimaryKey;
    public final boolean isIndexed;
    public final boolean isFullTextIndexed;

    public ValuePropertyType(final StorageType storageType, final boolean isNullable,
            final boolean isPrimaryKey, final boolean isIndexed, final boolean isFullTextIndexed) {
        this.storageType = storageType;
        this.isNullable = isNullable;
        this.isPrimaryKey = isPrimaryKey;
        this.isIndexed = isIndexed;
        this.isFullTextIndexed = isFullTextIndexed;
    }

    /**
     * storageType is compared by reference with ==, the four booleans by value; an instance of any
     * other PropertyType class is never equal.
     */
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.schema.ValuePropertyType)) {
            return false;
        }
        final app.schema.ValuePropertyType valuePropertyType =
                (app.schema.ValuePropertyType) other;
        return this.storageType == valuePropertyType.storageType &&
               this.isNullable == valuePropertyType.isNullable &&
               this.isPrimaryKey == valuePropertyType.isPrimaryKey &&
               this.isIndexed == valuePropertyType.isIndexed &&
               this.isFullTextIndexed == valuePropertyType.isFullTextIndexed;
    }

    /**
     * Folds the fields left to right with multiplier 31, each boolean adding 1 or 0: for
     * storageType hash h with only isNullable and isIndexed true, the steps give 31h + 1, 961h +
     * 31, 29791h + 962 and finally 923521h + 29822. storageType must be non-null.
     */
    @Override
    public final int hashCode() {
        return ((((this.storageType.hashCode() * 31 + (this.isNullable ? 1 : 0)) * 31 +
                  (this.isPrimaryKey ? 1 : 0)) * 31 + (this.isIndexed ? 1 : 0)) *
                31 + (this.isFullTextIndexed ? 1 : 0));
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ValuePropertyType(storageType=");
        sb.append(this.storageType);
        sb.append(", isNullable=");
        sb.append(this.isNullable);
        sb.append(", isPrimaryKey=");
        sb.append(this.isPrimaryKey);
        sb.append(", isIndexed=");
        sb.append(this.isIndexed);
        sb.append(", isFullTextIndexed=");
        sb.append(this.isFullTextIndexed);
        sb.append(")");
        return sb.toString();
    }
}
