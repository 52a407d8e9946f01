package account;

import android.support.v4.media.session.e_2;

public final class StoreId {
    public final long storeId;

    public StoreId(long storeId) {
        this.storeId = storeId;
    }

    /**
     * Sentinel store; equals and hashCode use only storeId, so any StoreId built with -1 equals
     * INVALID.
     */
    public static final StoreId INVALID = new StoreId(-1L);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof StoreId) && this.storeId == ((StoreId) obj).storeId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.storeId);
    }

    @Override
    public final String toString() {
        return e_2.a(this.storeId, ")", new StringBuilder("Store(storeId="));
    }
}
