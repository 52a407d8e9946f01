/*
 * On click, calls c(true, true) on the coupon view's swipe layout, then onLongClick on the view's
 * analyticsTracker, a ReportsRefreshListener; when analyticsTracker is null only the swipe-layout
 * call happens.
 */
package app.couponslist;

import android.view.View;

import app.reports.ReportsRefreshListener;

import com.ecwid.android.melmevel.couponslist.view.DiscountCouponView;

public final class CouponSecondaryClickListener implements View.OnClickListener {
    public final DiscountCouponView.ClickHandlers couponView;

    public CouponSecondaryClickListener(final DiscountCouponView.ClickHandlers couponView) {
        this.couponView = couponView;
    }

    @Override
    public final void onClick(final View v) {
        final DiscountCouponView.ClickHandlers handlers = this.couponView;
        handlers.view.swipeLayout.c(true, true);
        final ReportsRefreshListener action = handlers.analyticsTracker;
        if (action != null) {
            action.onLongClick();
        }
    }
}
