/*
 * One click listener class serving two unrelated views, chosen by the kind given to the
 * constructor. Kind 0 treats target as a coupon view's ClickHandlers, and any other value treats
 * it as a DevModeFragment. The target's type must match the kind, since each branch casts it and a
 * mismatch throws ClassCastException only when the click happens.
 */
package app.couponslist;

import android.view.View;

import app.core2.RxUtils;
import app.devmode.FirstOrderProvider;

import com.ecwid.android.melmevel.couponslist.view.DiscountCouponView;
import com.ecwid.android.ui.devmode.DevModeFragment;

import io.sentry.o4_2;

import order.select.SearchTextChangeHandler;

public final class CouponClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CouponClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        switch(this.kind) {
            case 0:
                this.handleCouponClick(v);
                return;
            default:
                this.handleDevModeClick(v);
                return;
        }
    }

    private void handleCouponClick(final View v) {
        final DiscountCouponView.ClickHandlers handlers = (DiscountCouponView.ClickHandlers)this.target;
        handlers.view.swipeLayout.c(true, true);
        // sentryHub may be null, in which case the click does only the swipe-layout call above.
        final o4_2 hub = handlers.sentryHub;
        if(hub != null) {
            hub.a();
        }
    }

    private void handleDevModeClick(final View v) {
        RxUtils.subscribeAsync(new SearchTextChangeHandler(((DevModeFragment)this.target), 1), null, new FirstOrderProvider(((DevModeFragment)this.target)), 2);
    }
}
