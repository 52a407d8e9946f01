/*
 * Function that returns a DiscountCoupon's couponId as a boxed Object and acts as the key
 * extractor for CouponDataSource.
 */
package melmevel;

import com.ecwid.android.data.melmevel.objects.DiscountCoupon;

import kotlin.jvm.functions.Function1;

public final class CouponIdExtractor implements Function1 {

    public static final CouponIdExtractor instance = new CouponIdExtractor();

    @Override
    public final Object invoke(Object obj) {
        return ((DiscountCoupon) obj).couponId;
    }
}
