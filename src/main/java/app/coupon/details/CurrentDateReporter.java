/*
 * Long-click handler that passes the current moment, as new Date(), to the presenter's start date
 * listener as if that date had been picked.
 */
package app.coupon.details;

import com.ecwid.android.melmevel.details.view.DiscountCouponDetailsFragment;

import app.cardwidget.LongClickListener;

import java.util.Date;

public final class CurrentDateReporter implements LongClickListener {
    public final DiscountCouponDetailsFragment fragment;

    public CurrentDateReporter(DiscountCouponDetailsFragment discountCouponDetailsFragment) {
        this.fragment = discountCouponDetailsFragment;
    }

    @Override
    public final void reportCurrentDate() {
        // The Date holds the current time of day as well as the date.
        this.fragment.presenter.startDateListener.onDateSelected(new Date());
    }
}
