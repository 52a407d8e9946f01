/*
 * Throwable pairing an underlying error with a SyncResult type; the cause is kept in a field, not
 * passed to super, so read error rather than getCause().
 */
package app.discount;

import app.melmevel.SyncResult;

public final class DiscountCouponDeleteError extends Throwable {

    public final Throwable    error;
    public final SyncResult type;

    public DiscountCouponDeleteError(Throwable cause, SyncResult type) {
        this.error = cause;
        this.type = type;
    }

    @Override
    public String toString() {
        return "DiscountCouponDeleteError{" +
                "error=" + error +
                ", type=" + type +
                '}';
    }
}
