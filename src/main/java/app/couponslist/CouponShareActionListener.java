/*
 * On long press of a coupon row, plays click haptic feedback on the row's coupon view, then hands
 * the row's current adapter position to the adapter's dispatcher with its selected listener.
 */
package app.couponslist;

import app.cardwidget.LongClickListener;
import app.search.ButtonBinder;
import app.search.FeedbackEvent;

import com.ecwid.android.melmevel.couponslist.view.DiscountCouponsAdapter;

public final class CouponShareActionListener implements LongClickListener {
    public final DiscountCouponsAdapter.CouponViewHolder holder;

    public CouponShareActionListener(final DiscountCouponsAdapter.CouponViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLongClick() {
        ButtonBinder.performFeedback(this.holder.couponView, FeedbackEvent.EFFECT_CLICK);
        // The holder must be bound to a DiscountCouponsAdapter, since getBindingAdapter's result
        // is cast to it.
        final DiscountCouponsAdapter.CouponClickDispatcher dispatcher = ((DiscountCouponsAdapter) this.holder.getBindingAdapter()).dispatcher;
        // The position is read at press time, so a row that moved since binding still maps to its
        // current item.
        dispatcher.dispatchCoupon(this.holder.getAdapterPosition(), dispatcher.selectedListener);
    }
}
