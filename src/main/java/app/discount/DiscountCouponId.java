/*
 * Immutable wrapper holding a single coupon id as a long.
 */
package app.discount;

public final class DiscountCouponId {

    public final long  couponId;

    public DiscountCouponId(long couponId) {
        this.couponId = couponId;
    }
}
