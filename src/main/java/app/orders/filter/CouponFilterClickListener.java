/*
 * Handles two clicks, chosen by an action code. Code 0 hands the coupons loaded in the coupon
 * filter screen back through the parent fragment manager as a fragment result, then closes the
 * screen. Any other code opens the product reviews screen in the modal navigator.
 */
package app.orders.filter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.api.AnalyticsTracker;
import bundles.BundleBuilder;
import app.modal2.NavigatorType;

import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersCouponFragment;
import com.ecwid.android.ui.settings.StoreFragment;

import kotlin.Pair;
import kotlin.TuplesKt;

import reviews.ProductReviewsScreen;

public final class CouponFilterClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment target;

    public CouponFilterClickListener(Fragment fragment, int i) {
        this.action = i;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.target;
        switch (this.action) {
            case 0:
                Pair[] pairs = new Pair[1];
                FilterOrdersCouponFragment filterOrdersCouponFragment = (FilterOrdersCouponFragment) fragment;
                CouponsViewModel viewModel = filterOrdersCouponFragment.getViewModel();
                // The list goes under the extra key and the bundle under the request key, so a
                // receiver must use both of these strings to read it.
                pairs[0] = TuplesKt.to("filter_orders_coupons_extra_data", viewModel.loadedCoupons);
                Bundle bundleBuild = BundleBuilder.build(pairs);
                // The result is posted before the close call below, so it is handed over while
                // this fragment is still attached.
                filterOrdersCouponFragment.getParentFragmentManager().setFragmentResult("filter_orders_coupons_request_data_key", bundleBuild);
                filterOrdersCouponFragment.getViewModel().couponsNavigator.getClass();
                AnalyticsTracker.INSTANCE.getClass();
                AnalyticsTracker.close();
                break;
            default:
                // The cast only checks the fragment type; nothing is read from the fragment.
                StoreFragment storeFragment = (StoreFragment) fragment;
                AnalyticsTracker.INSTANCE.getClass();
                AnalyticsTracker.navigatorFor(NavigatorType.MODAL).open(new ProductReviewsScreen());
                break;
        }
    }
}
