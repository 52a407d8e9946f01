package app.coupon.details;

import com.ecwid.android.melmevel.details.view.DiscountCouponDetailsFragment;

import app.melmevel.details.DiscountCouponDetailsPresenter;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Amount callback that ignores the new value and only closes the editor and the keyboard and
 * signals a form change.
 */
public final class CouponAmountResetAction implements Function1 {
    public final DiscountCouponDetailsFragment fragment;

    public CouponAmountResetAction(DiscountCouponDetailsFragment discountCouponDetailsFragment) {
        this.fragment = discountCouponDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Anything other than a BigDecimal or null fails this cast with ClassCastException.
        BigDecimal bigDecimal = (BigDecimal) obj;
        DiscountCouponDetailsPresenter presenter = this.fragment.presenter;
        CouponDetailsView view = presenter.view;
        if (view != null) {
            view.dispose();
        }
        presenter.onFormChanged();
        return Unit.INSTANCE;
    }
}
