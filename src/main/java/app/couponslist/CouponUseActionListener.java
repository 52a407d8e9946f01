package app.couponslist;

import app.cardwidget.LongClickListener;

import com.ecwid.android.melmevel.couponslist.view.DiscountCouponsAdapter;

public final class CouponUseActionListener implements LongClickListener {
    public final DiscountCouponsAdapter.CouponViewHolder holder;

    public CouponUseActionListener(final DiscountCouponsAdapter.CouponViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLongClick() {
        final DiscountCouponsAdapter.CouponClickDispatcher dispatcher = ((DiscountCouponsAdapter) this.holder.getBindingAdapter()).dispatcher;
        // Same route as CouponShareActionListener, but without haptic feedback and sent to the
        // dispatcher's activate listener. The position is read at click time.
        dispatcher.dispatchCoupon(this.holder.getAdapterPosition(), dispatcher.activateListener);
    }
}
