/*
 * Forwards a click on a coupon row to the adapter's listener, passing the coupon that row was
 * bound to; FilterCouponAdapter creates one of these on each bind.
 */
package app.orders.filter;

import android.view.View;

import com.ecwid.android.ui.order.FilterOrdersCouponItem;

public final class CouponClickListener implements View.OnClickListener {
    public final FilterCouponAdapter handler;
    public final FilterOrdersCouponItem coupon;

    public CouponClickListener(FilterCouponAdapter handler, FilterOrdersCouponItem coupon) {
        this.handler = handler;
        this.coupon = coupon;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        this.handler.listener.invoke(this.coupon);
    }
}
