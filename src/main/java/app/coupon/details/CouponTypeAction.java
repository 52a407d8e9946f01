/*
 * Callback for the coupon type picker that asks CouponStatusList whether the picked position shows
 * a price, then reports that answer to the presenter's shipping listener along with the current
 * form values.
 */
package app.coupon.details;

import com.ecwid.android.melmevel.details.view.DiscountCouponDetailsFragment;

import app.melmevel.form.CouponStatusList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CouponTypeAction implements Function1 {
    public final DiscountCouponDetailsFragment.FormReader holder;

    public CouponTypeAction(DiscountCouponDetailsFragment.FormReader formReader) {
        this.holder = formReader;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        DiscountCouponDetailsFragment.FormReader formReader = this.holder;
        // Visibility comes from the position itself, not from the container's visibility as in the
        // value type callback.
        formReader.fragment.presenter.shippingListener.onPriceVisibilityChanged(CouponStatusList.isPriceVisible(num), formReader.readFormValues());
        return Unit.INSTANCE;
    }
}
