/*
 * Contract the coupon details presenter uses to drive its screen: getters expose the fragment's
 * handlers for the amount, limits, type and value type sections, while the setters and show
 * methods push dates, status, sort order, the coupon and loading or error states.
 */
package app.coupon.details;

import com.ecwid.android.melmevel.details.view.DiscountCouponDetailsFragment;
import com.ecwid.android.data.melmevel.objects.DiscountCoupon;

import app.search.FeedbackEvent;

import java.util.Date;

public interface CouponDetailsView {
    void clearSelection();

    DiscountCouponDetailsFragment.SectionHandler getAmountState();

    DiscountCouponDetailsFragment.LimitsHandler getLimitsState();

    DiscountCouponDetailsFragment.FieldBinder getTypeState();

    DiscountCouponDetailsFragment.FormReader getValueTypeState();

    void setDateRange(Date date, Date date2);

    void setEndDate(Date date);

    void setSortOrder(FeedbackEvent feedbackEvent);

    void setStartDate(Date date);

    void setStatus(DiscountCoupon.CouponStatus couponStatus);

    void showCoupon(DiscountCoupon discountCoupon);

    void showDateRange(Date date, Date date2);

    void dismiss();

    /**
     * The reset callbacks call this before onFormChanged and skip it when the presenter holds no
     * view.
     */
    void dispose();

    void refresh();

    void showError();

    void showLoading();
}
