/*
 * Wraps one long store id as a value, so two instances are equal when their ids match and the hash
 * follows the long. INVALID holds -1.
 */
package account;

public final class StoreId {
    public final long storeId;

    public StoreId(long storeId) {
        this.storeId = storeId;
    }

    public static final StoreId INVALID = new StoreId(-1L);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, instanceof here accepts only StoreId itself.
        return (obj instanceof StoreId) && this.storeId == ((StoreId) obj).storeId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.storeId);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Store(storeId=").append(this.storeId).append(")").toString();
    }
}
