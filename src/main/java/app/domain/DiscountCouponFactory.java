package app.domain;

import app.cache.ProductLoader;
import app.customer.nav.DiscountCouponSource;

public final class DiscountCouponFactory implements ProductLoader {
    @Override
    public DiscountCouponSource loadSource(long couponId) {
        return new DiscountCouponSource(couponId);
    }
}
