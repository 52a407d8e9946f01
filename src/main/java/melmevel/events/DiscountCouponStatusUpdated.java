/*
 * Event holding, in final fields, a coupon id and the status that coupon changed to. toString
 * prints both inside braces after the class name.
 */
package melmevel.events;

import com.ecwid.android.data.melmevel.objects.DiscountCoupon;

public final class DiscountCouponStatusUpdated {
    public final long couponId;
    public final DiscountCoupon.CouponStatus newStatus;

    public DiscountCouponStatusUpdated(long couponId, DiscountCoupon.CouponStatus couponStatus) {
        this.couponId = couponId;
        this.newStatus = couponStatus;
    }

    public String toString() {
        return "DiscountCouponStatusUpdated{couponId=" + this.couponId + ", newStatus=" + this.newStatus + '}';
    }
}
