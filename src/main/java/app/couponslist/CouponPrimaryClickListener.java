/*
 * On click, calls c(true, true) on the coupon view's swipe layout and then onLongClick on its
 * actionsHandler, a CouponUseActionListener that dispatches the row's coupon to the adapter's
 * activate listener; a null handler leaves only the swipe call.
 */
package app.couponslist;

import android.view.View;

import com.ecwid.android.melmevel.couponslist.view.DiscountCouponView;

public final class CouponPrimaryClickListener implements View.OnClickListener {
    public final DiscountCouponView.ClickHandlers couponView;

    public CouponPrimaryClickListener(final DiscountCouponView.ClickHandlers couponView) {
        this.couponView = couponView;
    }

    @Override
    public final void onClick(final View v) {
        final DiscountCouponView.ClickHandlers handlers = this.couponView;
        handlers.view.swipeLayout.c(true, true);
        final CouponUseActionListener action = handlers.actionsHandler;
        if (action != null) {
            action.onLongClick();
        }
    }
}
