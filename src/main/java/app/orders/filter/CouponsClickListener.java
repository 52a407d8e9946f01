/*
 * Handles a click on the coupons entry of the filter screen. It reads the coupon items from the
 * fragment's view model state and posts a ShowFilterCouponsAction with them to the router returned
 * by AnalyticsTracker.getRouter().
 */
package app.orders.filter;

import android.view.View;

import com.ecwid.android.data.orders.objects.FilterOrdersSettings;
import com.ecwid.android.ui.order.FilterOrdersCouponItem;
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment;

import java.util.List;

import app.api.AnalyticsTracker;
import app.orderfilter.ShowFilterCouponsAction;

public final class CouponsClickListener implements View.OnClickListener {
    public final FilterOrdersFragment fragment;

    public CouponsClickListener(FilterOrdersFragment filterOrdersFragment) {
        this.fragment = filterOrdersFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterOrdersFragment.Companion companion = FilterOrdersFragment.Companion;
        FilterOrdersViewModel viewModel = this.fragment.getViewModel();
        // The state is cast to FilterOrdersSettings, and the list passed on is the one held in the
        // state at click time.
        List<FilterOrdersCouponItem> coupons = ((FilterOrdersSettings) viewModel.getState()).getCoupons();
        AnalyticsTracker.INSTANCE.getClass();
        AnalyticsTracker.getRouter().post(new ShowFilterCouponsAction(coupons));
    }
}
