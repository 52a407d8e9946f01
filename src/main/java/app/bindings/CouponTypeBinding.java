/*
 * Holds the coupon type section's views: a FrameLayout root, an inner FrameLayout and three
 * ConstraintLayouts for the discount-only, free-shipping-only and combined choices.
 * CouponCreationBinding keeps one instance as newCouponType.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the coupon type section (new_coupon_type in fragment_coupon_creation).
 */
public final class CouponTypeBinding implements ViewBinding {

    /**
     * Private, so getRoot is the only way to reach it; typeLayout below is a separate field of the
     * same type.
     */
    @NotNull
    private final FrameLayout rootView;

    @NotNull
    public final ConstraintLayout discountAndFreeShipping;

    @NotNull
    public final FrameLayout typeLayout;

    @NotNull
    public final ConstraintLayout onlyDiscount;

    @NotNull
    public final ConstraintLayout onlyFreeShipping;

    public CouponTypeBinding(
            @NotNull FrameLayout rootView,
            @NotNull ConstraintLayout discountAndFreeShipping,
            @NotNull FrameLayout typeLayout,
            @NotNull ConstraintLayout onlyDiscount,
            @NotNull ConstraintLayout onlyFreeShipping
    ) {
        this.rootView = rootView;
        this.discountAndFreeShipping = discountAndFreeShipping;
        this.typeLayout = typeLayout;
        this.onlyDiscount = onlyDiscount;
        this.onlyFreeShipping = onlyFreeShipping;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
