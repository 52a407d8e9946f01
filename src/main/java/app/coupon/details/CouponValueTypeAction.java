/*
 * Callback for the discount value type picker. Position 1 means percent: the entered value is
 * clamped to the percent maximum and written back. Position 0 marks the form absolute. The
 * container's visibility and the form values then go to the presenter's shipping listener.
 */
package app.coupon.details;

import com.ecwid.android.melmevel.details.view.DiscountCouponDetailsFragment;
import com.ecwid.android.uikit.widgets.editwidgets.DecimalEditTextWidget;

import app.melmevel.form.CouponStatusList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CouponValueTypeAction implements Function1 {
    public final DiscountCouponDetailsFragment.FormReader holder;

    public CouponValueTypeAction(DiscountCouponDetailsFragment.FormReader formReader) {
        this.holder = formReader;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        DiscountCouponDetailsFragment.FormReader formReader = this.holder;
        DiscountCouponDetailsFragment discountCouponDetailsFragment = formReader.fragment;
        Double d = discountCouponDetailsFragment.discountValueWidget.getValue();
        // An empty widget counts as 0.0, so picking percent on an empty field writes 0.0 into it.
        double doubleValue = d != null ? d.doubleValue() : 0.0d;
        int intValue = num;
        List list = CouponStatusList.statuses;
        boolean z = true;
        if (intValue == 1) {
            DecimalEditTextWidget.DecimalType decimalType = DecimalEditTextWidget.DecimalType.PERCENT;
            // A percent discount is capped at the widget's maximum
            if (!(doubleValue <= decimalType.getMaxValue())) {
                doubleValue = decimalType.getMaxValue();
            }
            // Written back even when unchanged, so after picking position 1 the widget always
            // shows the clamped value.
            discountCouponDetailsFragment.discountValueWidget.setValue(Double.valueOf(doubleValue));
        }
        // Any position other than 0 clears the absolute flag.
        formReader.setAbsolute(num.intValue() == 0);
        // 0 is View.VISIBLE.
        if (discountCouponDetailsFragment.discountValueContainer.getVisibility() != 0) {
            z = false;
        }
        discountCouponDetailsFragment.presenter.shippingListener.onPriceVisibilityChanged(z, formReader.readFormValues());
        return Unit.INSTANCE;
    }
}
