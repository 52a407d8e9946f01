/*
 * Kotlin one-argument callback that takes a new discount amount as a BigDecimal and hands it to
 * the presenter state's updateCoupon wrapped in a CouponAmountUpdater, returning Unit as Kotlin
 * function types require.
 */
package app.coupon.details;

import com.ecwid.android.melmevel.details.view.DiscountCouponDetailsFragment;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.melmevel.details.CouponAmountUpdater;
import app.melmevel.details.CouponPresenterState;

public final class CouponAmountChangeAction implements Function1 {
    public final DiscountCouponDetailsFragment fragment;

    public CouponAmountChangeAction(DiscountCouponDetailsFragment discountCouponDetailsFragment) {
        this.fragment = discountCouponDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-BigDecimal argument throws ClassCastException here, before the state is touched.
        BigDecimal bigDecimal = (BigDecimal) obj;
        CouponPresenterState state = this.fragment.presenter.state;
        state.updateCoupon(new CouponAmountUpdater(bigDecimal));
        return Unit.INSTANCE;
    }
}
