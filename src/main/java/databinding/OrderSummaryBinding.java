/*
 * Gathers the order summary's views into final public fields set only by the public constructor:
 * label and value texts, ConstraintLayout Group objects, and containers for taxes and custom
 * surcharges. A Group lets code show or hide all the views it references by changing one
 * visibility instead of each TextView. getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Typed handles to the order summary's views (layout v_order_summary, merged into OrderSummaryView, which is the root).
 */
public final class OrderSummaryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView couponValue;

    @NonNull
    public final Group couponGroup;

    @NonNull
    public final TextView couponName;

    @NonNull
    public final LinearLayout customSurchargesContainer;

    @NonNull
    public final TextView discountValue;

    /**
     * Discount has only a value and a group with no name TextView, unlike coupon, gift and
     * handling fee, which each have a name, a value and a group.
     */
    @NonNull
    public final Group discountGroup;

    @NonNull
    public final TextView giftValue;

    @NonNull
    public final Group giftGroup;

    @NonNull
    public final TextView giftName;

    @NonNull
    public final TextView handlingFee;

    @NonNull
    public final Group handlingFeeGroup;

    @NonNull
    public final TextView handlingFeeName;

    /**
     * pureTotal, totalExclTaxValue and total are three separate total texts, and none has a
     * matching Group field.
     */
    @NonNull
    public final TextView pureTotal;

    @NonNull
    public final TextView shippingValue;

    @NonNull
    public final Group shippingGroup;

    /**
     * taxGroup has no single value TextView beside it, only taxesContainer.
     */
    @NonNull
    public final Group taxGroup;

    @NonNull
    public final LinearLayout taxesContainer;

    @NonNull
    public final TextView totalExclTaxValue;

    @NonNull
    public final TextView total;

    /**
     * Twenty parameters, many sharing the TextView or Group type, so a positional mix-up compiles
     * silently; keep callers in this exact order.
     */
    public OrderSummaryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView couponValue,
            @NonNull Group couponGroup,
            @NonNull TextView couponName,
            @NonNull LinearLayout customSurchargesContainer,
            @NonNull TextView discountValue,
            @NonNull Group discountGroup,
            @NonNull TextView giftValue,
            @NonNull Group giftGroup,
            @NonNull TextView giftName,
            @NonNull TextView handlingFee,
            @NonNull Group handlingFeeGroup,
            @NonNull TextView handlingFeeName,
            @NonNull TextView pureTotal,
            @NonNull TextView shippingValue,
            @NonNull Group shippingGroup,
            @NonNull Group taxGroup,
            @NonNull LinearLayout taxesContainer,
            @NonNull TextView totalExclTaxValue,
            @NonNull TextView total
    ) {
        this.rootView = rootView;
        this.couponValue = couponValue;
        this.couponGroup = couponGroup;
        this.couponName = couponName;
        this.customSurchargesContainer = customSurchargesContainer;
        this.discountValue = discountValue;
        this.discountGroup = discountGroup;
        this.giftValue = giftValue;
        this.giftGroup = giftGroup;
        this.giftName = giftName;
        this.handlingFee = handlingFee;
        this.handlingFeeGroup = handlingFeeGroup;
        this.handlingFeeName = handlingFeeName;
        this.pureTotal = pureTotal;
        this.shippingValue = shippingValue;
        this.shippingGroup = shippingGroup;
        this.taxGroup = taxGroup;
        this.taxesContainer = taxesContainer;
        this.totalExclTaxValue = totalExclTaxValue;
        this.total = total;
    }

    /**
     * Returns rootView typed as View; the public field keeps the ConstraintLayout type.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
