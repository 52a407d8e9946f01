package app.coupon.details;

import android.view.KeyEvent;

import com.ecwid.android.melmevel.details.view.DiscountCouponDetailsFragment;

import app.melmevel.details.DiscountCouponDetailsPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback (action id, key event) that closes the editor and the keyboard and tells
 * the presenter the form changed.
 */
public final class CouponKeyResetAction implements Function2 {
    public final DiscountCouponDetailsFragment fragment;

    public CouponKeyResetAction(DiscountCouponDetailsFragment discountCouponDetailsFragment) {
        this.fragment = discountCouponDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Integer actionId = (Integer) obj;
        KeyEvent keyEvent = (KeyEvent) obj2;
        DiscountCouponDetailsPresenter presenter = this.fragment.presenter;
        CouponDetailsView view = presenter.view;
        // A null view skips only closing the editor; onFormChanged still runs.
        if (view != null) {
            view.dispose();
        }
        presenter.onFormChanged();
        return Unit.INSTANCE;
    }
}
