/*
 * Callback that ignores the Double it receives and reports to the presenter's shipping listener
 * whether the discount value container is visible, together with the current form values read by
 * the fragment's form reader.
 */
package app.coupon.details;

import com.ecwid.android.melmevel.details.view.DiscountCouponDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CouponPriceVisibilityAction implements Function1 {
    public final DiscountCouponDetailsFragment fragment;

    public CouponPriceVisibilityAction(DiscountCouponDetailsFragment discountCouponDetailsFragment) {
        this.fragment = discountCouponDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Double value = (Double) obj;
        DiscountCouponDetailsFragment discountCouponDetailsFragment = this.fragment;
        boolean z = true;
        // 0 is View.VISIBLE, so INVISIBLE and GONE both count as hidden.
        if (discountCouponDetailsFragment.discountValueContainer.getVisibility() != 0) {
            z = false;
        }
        discountCouponDetailsFragment.presenter.shippingListener.onPriceVisibilityChanged(z, discountCouponDetailsFragment.formReader.readFormValues());
        return Unit.INSTANCE;
    }
}
