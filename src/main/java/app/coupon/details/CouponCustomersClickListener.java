/*
 * Click handler on the coupon details screen that opens the category selection screen in the modal
 * navigator, seeded with the coupon's current category ids and its coupon id.
 */
package app.coupon.details;

import android.view.View;

import com.ecwid.android.melmevel.details.view.DiscountCouponDetailsFragment;
import com.ecwid.android.data.melmevel.objects.DiscountCoupon;

import app.api.AnalyticsTracker;
import app.melmevel.details.DiscountCouponDetailsPresenter;
import app.modal2.NavigatorType;
import app.screens.CouponCategoriesSelectScreen;

import java.util.List;

public final class CouponCustomersClickListener implements View.OnClickListener {
    public final DiscountCouponDetailsFragment fragment;

    public CouponCustomersClickListener(DiscountCouponDetailsFragment discountCouponDetailsFragment) {
        this.fragment = discountCouponDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        DiscountCouponDetailsPresenter presenter = this.fragment.presenter;
        DiscountCoupon coupon = presenter.state.getCoupon();
        // While the presenter state holds no coupon, the click does nothing.
        if (coupon != null) {
            List<Long> categoryIds = coupon.limitations.getCategoryIds();
            // The id list is taken from the coupon's limitations and passed straight to the
            // screen.
            AnalyticsTracker.getNavigator(NavigatorType.MODAL).navigateTo(new CouponCategoriesSelectScreen(categoryIds, coupon.couponId));
        }
    }
}
