/*
 * Callback for a status picker: the picked position, an Integer, is looked up in
 * CouponStatusList.statuses, and for ACTIVE or PAUSED the coupon in the presenter state is updated
 * through a CouponTypeUpdater carrying that status.
 */
package app.coupon.details;

import com.ecwid.android.melmevel.details.view.DiscountCouponDetailsFragment;
import com.ecwid.android.data.melmevel.objects.DiscountCoupon;

import app.melmevel.form.CouponStatusList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.melmevel.details.CouponPresenterState;
import app.melmevel.details.CouponTypeUpdater;

public final class CouponStatusAction implements Function1 {
    public final DiscountCouponDetailsFragment fragment;

    public CouponStatusAction(DiscountCouponDetailsFragment discountCouponDetailsFragment) {
        this.fragment = discountCouponDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        DiscountCouponDetailsFragment discountCouponDetailsFragment = this.fragment;
        // Unboxing throws NullPointerException if the callback receives null.
        int intValue = num;
        // The position must be inside the list, or get throws IndexOutOfBoundsException; a null
        // entry would make the switch throw NullPointerException.
        DiscountCoupon.CouponStatus status = CouponStatusList.statuses.get(intValue);
        switch (status) {
            case ACTIVE: {
                CouponPresenterState state = discountCouponDetailsFragment.presenter.state;
                state.updateCoupon(new CouponTypeUpdater(DiscountCoupon.CouponStatus.ACTIVE));
                break;
            }
            case PAUSED: {
                CouponPresenterState state = discountCouponDetailsFragment.presenter.state;
                state.updateCoupon(new CouponTypeUpdater(DiscountCoupon.CouponStatus.PAUSED));
                break;
            }
            // Any other status leaves the coupon unchanged.
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
