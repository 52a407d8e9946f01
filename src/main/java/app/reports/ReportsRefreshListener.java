package app.reports;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cardwidget.LongClickListener;

import com.ecwid.android.melmevel.couponslist.view.DiscountCouponsAdapter;
import com.ecwid.android.impl.store.ui.ReportsStoreFragment;

/**
 * Serves two unrelated owners, and each callback casts owner to the type it expects. Register it
 * for swipe refresh only with the fragment, and for long clicks only with a coupon view holder, or
 * the cast fails.
 */
public final class ReportsRefreshListener implements SwipeRefreshLayout.OnRefreshListener, LongClickListener {

	// Either the fragment (for swipe refresh) or a coupon view holder (for coupon clicks).
	public final Object owner;

	public ReportsRefreshListener(Object owner) {this.owner = owner;}

	@Override
	public void onRefresh() {
		ReportsStoreFragment fragment = (ReportsStoreFragment) this.owner;
		// Reloads reports in the pull-to-refresh loading state.
		fragment.loadReports(ReportsLoadingState.PULL_TO_REFRESH, true);
	}

	@Override
	public void onLongClick() {
		DiscountCouponsAdapter.CouponViewHolder holder = (DiscountCouponsAdapter.CouponViewHolder) owner;
		DiscountCouponsAdapter.CouponClickDispatcher actions = ((DiscountCouponsAdapter) holder.getBindingAdapter()).dispatcher;
		// The coupon row's share button: dispatches the share action for the holder's current
		// adapter position.
		actions.dispatchCoupon(holder.getAdapterPosition(), actions.shareListener);
	}
}
