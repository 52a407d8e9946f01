/*
 * Event holding, in final fields, the id of a coupon whose status update failed and the Throwable
 * raised, with a toString that prints both.
 */
package melmevel.events;

public final class DiscountCouponStatusUpdateError {
    public final long couponId;
    public final Throwable error;

    public DiscountCouponStatusUpdateError(long couponId, Throwable error) {
        this.couponId = couponId;
        this.error = error;
    }

    public String toString() {
        return "DiscountCouponStatusUpdateError{couponId=" + this.couponId + ", error=" + this.error + '}';
    }
}
