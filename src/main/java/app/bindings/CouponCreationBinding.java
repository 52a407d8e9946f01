/*
 * Holds the coupon creation card and two nested bindings, one for the details form and one for the
 * type section. The screen reaches their views through newCouponDetails and newCouponType.
 */
package app.bindings;

import android.view.View;
import com.ecwid.android.general.base.views.CardWidget;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the coupon creation layout's views (fragment_coupon_creation).
 */
public final class CouponCreationBinding implements ViewBinding {

    /**
     * Private, unlike the other fields; outside code reaches the root only through getRoot.
     */
    @NotNull
    private final CardWidget rootView;

    @NotNull
    public final CardWidget cardWidget;

    @NotNull
    public final CouponFormBinding newCouponDetails;

    @NotNull
    public final CouponTypeBinding newCouponType;

    public CouponCreationBinding(
            @NotNull CardWidget rootView,
            @NotNull CardWidget cardWidget,
            @NotNull CouponFormBinding newCouponDetails,
            @NotNull CouponTypeBinding newCouponType
    ) {
        this.rootView = rootView;
        this.cardWidget = cardWidget;
        this.newCouponDetails = newCouponDetails;
        this.newCouponType = newCouponType;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
