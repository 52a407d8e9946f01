/*
 * Implements ProductLoader by creating a new coupon details screen factory for the given coupon id
 * on every call.
 */
package app.domain;

import app.cache.ProductLoader;
import app.screens.DiscountCouponDetailsScreenFactory;

public final class DiscountCouponFactory implements ProductLoader {
    @Override
    public DiscountCouponDetailsScreenFactory loadSource(long couponId) {
        return new DiscountCouponDetailsScreenFactory(couponId);
    }
}
