package io.sentry;

import com.ecwid.android.melmevel.couponslist.view.DiscountCouponsAdapter;

/**
 * A tap on a coupon row's pause button, under the short name the coupon list uses: a() hands the row's coupon (at its position
 * at tap time) to the list's pause listener.
 */
public final class o4_2 {
    public final DiscountCouponsAdapter.CouponViewHolder holder;

    public o4_2(DiscountCouponsAdapter.CouponViewHolder holder) {
        this.holder = holder;
    }

    public final void a() {
        DiscountCouponsAdapter.CouponClickDispatcher dispatcher = ((DiscountCouponsAdapter) holder.getBindingAdapter()).dispatcher;
        dispatcher.dispatchCoupon(holder.getAdapterPosition(), dispatcher.pauseListener);
    }
}
