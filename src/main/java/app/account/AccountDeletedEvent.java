/*
 * Immutable value carrying the id of a deleted store; equality and hash depend only on that id, so
 * two events for the same store compare equal.
 */
package app.account;

public final class AccountDeletedEvent {
    public final long storeId;

    public AccountDeletedEvent(long storeId) {
        this.storeId = storeId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountDeletedEvent)) {
            return false;
        }
        return this.storeId == ((AccountDeletedEvent) obj).storeId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so for example storeId 1 hashes to 1.
        return Long.hashCode(this.storeId);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AccountDeletedEvent(storeIdLong=");
        return builder.append(this.storeId).append(")").toString();
    }
}
