package app.couponslist;

import app.cardwidget.LongClickListener;

import com.ecwid.android.melmevel.couponslist.view.MelmeVelAdapter;

public final class CouponUseActionListener implements LongClickListener {
    public final MelmeVelAdapter.CouponViewHolder holder;

    public CouponUseActionListener(final MelmeVelAdapter.CouponViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLongClick() {
        final MelmeVelAdapter.CouponClickDispatcher dispatcher = ((MelmeVelAdapter) this.holder.getBindingAdapter()).dispatcher;
        // Same route as CouponShareActionListener, but without haptic feedback and sent to the
        // dispatcher's activate listener. The position is read at click time.
        dispatcher.dispatchCoupon(this.holder.getAdapterPosition(), dispatcher.activateListener);
    }
}
